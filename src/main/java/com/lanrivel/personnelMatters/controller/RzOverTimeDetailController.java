/*
 * Exposes overtime detail rows under /personnelMatters/overTimeDetail with paged listing, lookup
 * by id, add, edit and delete, each gated by a permission string. Each change is logged under the
 * same title. Bodies bind to RzOverTimeDetail and pass to IRzOverTimeDetailService. Add, edit and
 * delete forward the service's AjaxResult, so success and error messages come from the service.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;
import com.lanrivel.personnelMatters.service.IRzOverTimeDetailService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/personnelMatters/overTimeDetail")
public class RzOverTimeDetailController extends BaseController {

    @Resource
    private IRzOverTimeDetailService rzOverTimeDetailService;

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTimeDetail:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzOverTimeDetail rzOverTimeDetail) {
        // startPage stays directly ahead of the query it pages, and getDataTable then wraps the
        // list.
        startPage();
        List<RzOverTimeDetail> list = rzOverTimeDetailService.selectRzOverTimeDetailList(rzOverTimeDetail);
        return getDataTable(list);
    }


    @PreAuthorize("@ss.hasPermi('personnelMatters:overTimeDetail:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {

        // The detail row found for the id becomes the data of a success result.
        return success(rzOverTimeDetailService.selectRzOverTimeDetailById(id));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTimeDetail:add')")
    @Log(title = "加班详情", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzOverTimeDetail rzOverTimeDetail) {
        // No toAjax here, since the service already returns a complete AjaxResult.
        return rzOverTimeDetailService.insertRzOverTimeDetail(rzOverTimeDetail);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTimeDetail:edit')")
    @Log(title = "加班详情", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzOverTimeDetail rzOverTimeDetail) {

        // As with add, the update outcome and its message are set in the service.
        return rzOverTimeDetailService.updateRzOverTimeDetail(rzOverTimeDetail);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTimeDetail:remove')")
    @Log(title = "加班详情", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {

        // Deletes a single row by path id and returns the service's AjaxResult unchanged.
        return rzOverTimeDetailService.deleteRzOverTimeDetailById(id);
    }
}
