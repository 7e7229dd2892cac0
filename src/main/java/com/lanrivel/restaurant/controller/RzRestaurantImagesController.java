/*
 * Manages meal photos with a paged list, a delete by id, and a multipart upload that takes a name
 * and a file. Each endpoint is guarded by a restaurant:images permission and passes its input to
 * the injected service. The upload returns the service's AjaxResult unchanged, while the delete
 * turns the service's count into an AjaxResult through toAjax.
 */
package com.lanrivel.restaurant.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.restaurant.domain.RzRestaurantImages;
import com.lanrivel.restaurant.service.IRzRestaurantImagesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 餐饮照片管理Controller
 */
@RestController
@RequestMapping("/restaurant/images")
public class RzRestaurantImagesController extends BaseController {
    /**
     * Injected service that lists, deletes and stores photos.
     */
    @Autowired
    private IRzRestaurantImagesService rzRestaurantImagesService;

    /**
     * 查询餐饮照片管理列表
     */
    @PreAuthorize("@ss.hasPermi('restaurant:images:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzRestaurantImages rzRestaurantImages) {
        // startPage, the query and getDataTable run in that order, so the filtered query sits
        // between the two base-controller calls.
        startPage();
        List<RzRestaurantImages> list = rzRestaurantImagesService.selectRzRestaurantImagesList(rzRestaurantImages);
        return getDataTable(list);
    }


    /**
     * 删除餐饮照片管理
     */
    @PreAuthorize("@ss.hasPermi('restaurant:images:remove')")
    @Log(title = "餐饮照片管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // toAjax converts the service's integer result into the success or error response.
        return toAjax(rzRestaurantImagesService.deleteRzRestaurantImagesById(id));
    }


    //上传餐饮照片
    @PreAuthorize("@ss.hasPermi('restaurant:images:add')")
    @RequestMapping("/uploadDispatchings")
    @ResponseBody
    public AjaxResult uploadPhoto(@RequestParam("name")String name, @RequestParam("file") MultipartFile file){
        // Both request parameters are required, so a request missing name or file is rejected by
        // Spring before this line runs. Storing the file and building the reply are left to the
        // service.
        return rzRestaurantImagesService.insertRzRestaurantImages(name, file);
    }
}
