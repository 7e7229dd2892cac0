/*
 * Exposes list, detail, create, update and delete for business trip detail records under
 * /personnelMatters/businessTripDetail. Each handler sits behind a @PreAuthorize permission and
 * delegates to IRzBusinessTripDetailService, injected by @Resource. Unlike the trip controller
 * there is no export. All three write handlers return the service's AjaxResult directly, so the
 * service chooses the result message and status.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.personnelMatters.domain.RzBusinessTripDetail;
import com.lanrivel.personnelMatters.service.IRzBusinessTripDetailService;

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

/**
 * 出差详情Controller
 *
 */
@RestController
@RequestMapping("/personnelMatters/businessTripDetail")
public class RzBusinessTripDetailController extends BaseController {
    @Resource
    private IRzBusinessTripDetailService rzTripDetailService;

    /**
     * 查询出差详情列表
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTripDetail:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzBusinessTripDetail rzTripDetail) {
        // startPage is called just before the query, and getDataTable wraps the returned list with
        // its paging data.
        startPage();
        List<RzBusinessTripDetail> list = rzTripDetailService.selectRzTripDetailList(rzTripDetail);
        return getDataTable(list);
    }

    /**
     * 获取出差详情详细信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTripDetail:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // Read handlers carry no @Log annotation; only the three writes are logged.
        return success(rzTripDetailService.selectRzTripDetailById(id));
    }

    /**
     * 新增出差详情
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTripDetail:add')")
    @Log(title = "出差详情", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzBusinessTripDetail rzTripDetail) {
        // Passed through unchanged; the success or failure response is built in the service.
        return rzTripDetailService.insertRzTripDetail(rzTripDetail);
    }

    /**
     * 修改出差详情
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTripDetail:edit')")
    @Log(title = "出差详情", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzBusinessTripDetail rzTripDetail) {
        // Unlike the trip controller's edit, no toAjax here, because the service already returns
        // an AjaxResult.
        return rzTripDetailService.updateRzTripDetail(rzTripDetail);
    }

    /**
     * 删除出差详情
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTripDetail:remove')")
    @Log(title = "出差详情", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // Deletes one record by path id, again returning the service's own response.
        return rzTripDetailService.deleteRzTripDetailById(id);
    }
}
