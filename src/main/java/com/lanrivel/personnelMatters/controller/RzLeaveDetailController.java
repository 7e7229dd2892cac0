/*
 * Serves CRUD endpoints for leave detail rows under /personnelMatters/leaveDetail, each behind its
 * own permission string. Requests bind to RzLeaveDetail and go straight to IRzLeaveDetailService.
 * The list is paged and a lookup is wrapped with success. Add, edit and delete forward the
 * AjaxResult the service builds, so messages and error cases are decided there.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.personnelMatters.domain.RzLeaveDetail;
import com.lanrivel.personnelMatters.service.IRzLeaveDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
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
@RequestMapping("/personnelMatters/leaveDetail")
public class RzLeaveDetailController extends BaseController {

    @Autowired
    private IRzLeaveDetailService rzLeaveDetailService;

    @PreAuthorize("@ss.hasPermi('personnelMatters:leaveDetail:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzLeaveDetail rzLeaveDetail) {
        // startPage sits directly before the query it pages, and getDataTable then packs that list
        // for the table response.
        startPage();
        List<RzLeaveDetail> list = rzLeaveDetailService.selectRzLeaveDetailList(rzLeaveDetail);
        return getDataTable(list);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leaveDetail:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {

        // success wraps whatever the lookup returns for this id as the response data.
        return success(rzLeaveDetailService.selectRzLeaveDetailById(id));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leaveDetail:add')")
    @Log(title = "请假管理详情", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzLeaveDetail rzLeaveDetail) {

        // The service returns a finished AjaxResult rather than a row count, so no toAjax
        // conversion is applied here.
        return rzLeaveDetailService.insertRzLeaveDetail(rzLeaveDetail);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leaveDetail:edit')")
    @Log(title = "请假管理详情", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzLeaveDetail rzLeaveDetail) {

        // Edit follows the same pattern as add: the update outcome and its message are set in the
        // service.
        return rzLeaveDetailService.updateRzLeaveDetail(rzLeaveDetail);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leaveDetail:remove')")
    @Log(title = "请假管理详情", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {

        return rzLeaveDetailService.deleteRzLeaveDetailById(id);
    }
}
