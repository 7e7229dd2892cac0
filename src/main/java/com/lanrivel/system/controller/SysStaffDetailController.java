/*
 * Exposes pay-detail records under /system/staffDetail for paged listing, lookup by id, update and
 * a bulk subsidy reset, each behind a @PreAuthorize permission check. Every handler delegates to
 * the injected ISysStaffDetailService; the controller only pages and wraps results through
 * BaseController helpers. There is no create or delete endpoint here.
 */
package com.lanrivel.system.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.system.domain.SysStaffDetail;
import com.lanrivel.system.service.ISysStaffDetailService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 员工详情页Controller
 */
@RestController
@RequestMapping("/system/staffDetail")
public class SysStaffDetailController extends BaseController {
    @Resource
    private ISysStaffDetailService sysStaffDetailService;

    /**
     * 查询员工详情页列表
     */
    @PreAuthorize("@ss.hasPermi('system:staffDetail:list')")
    @GetMapping("/list")
    public TableDataInfo list(SysStaffDetail sysStaffDetail) {
        // As in the staff list, startPage comes before the query so the paging applies to it.
        startPage();
        List<SysStaffDetail> list = sysStaffDetailService.selectSysStaffDetailList(sysStaffDetail);
        return getDataTable(list);
    }


    /**
     * 获取员工详情页详细信息
     */
    @PreAuthorize("@ss.hasPermi('system:staffDetail:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(sysStaffDetailService.selectSysStaffDetailById(id));
    }

    /**
     * 修改员工详情页
     */
    @PreAuthorize("@ss.hasPermi('system:staffDetail:edit')")
    @Log(title = "员工详情", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody SysStaffDetail sysStaffDetail) {
        // This is the only handler here with a @Log record; toAjax turns the service's int result
        // into an AjaxResult.
        return toAjax(sysStaffDetailService.updateSysStaffDetail(sysStaffDetail));
    }


    /**
     * 清除所有补助
     */
    @PreAuthorize("@ss.hasPermi('system:staffDetail:edit')")
    @DeleteMapping("/clearAllSubsidy")
    public AjaxResult clearAllSubsidy(){
        // Reuses the edit permission, takes no input, and returns the service's AjaxResult
        // unchanged. The service decides which subsidy fields are cleared and for which rows.
        return sysStaffDetailService.clearAllSubsidy();
    }
}
