/*
 * Serves attendance-abnormality detail rows under /attendance/abnormalDetail. It offers a paged
 * list, Excel export, lookup by id, update and delete. Each handler checks its own
 * attendance:abnormalDetail permission and delegates to IRzAbnormalDetailService. Filters bind
 * from request parameters into an RzAbnormalDetail, while edits arrive as a JSON body.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.domain.RzAbnormalDetail;
import com.lanrivel.attendance.service.IRzAbnormalDetailService;
import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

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

/**
 * 考勤异常详情Controller
 *
 *
 */
@RestController
@RequestMapping("/attendance/abnormalDetail")
public class RzAbnormalDetailController extends BaseController
{
    /**
     * Single entry point for detail data; the controller adds only paging, export and response
     * wrapping.
     */
    @Autowired
    private IRzAbnormalDetailService rzAbnormalDetailService;

    /**
     * 查询考勤异常详情列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormalDetail:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzAbnormalDetail rzAbnormalDetail)
    {
        // The paging set up here applies to the query on the next line, and getDataTable packs the
        // rows for the table view.
        startPage();
        List<RzAbnormalDetail> list = rzAbnormalDetailService.selectRzAbnormalDetailList(rzAbnormalDetail);
        return getDataTable(list);
    }

    /**
     * 导出考勤异常详情列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormalDetail:export')")
    @Log(title = "考勤异常详情", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzAbnormalDetail rzAbnormalDetail)
    {
        // The same query as list but without paging, so the export holds all matching detail rows.
        List<RzAbnormalDetail> list = rzAbnormalDetailService.selectRzAbnormalDetailList(rzAbnormalDetail);
        // ExcelUtil is built for RzAbnormalDetail so the spreadsheet columns follow that class.
        ExcelUtil<RzAbnormalDetail> util = new ExcelUtil<RzAbnormalDetail>(RzAbnormalDetail.class);
        util.exportExcel(response, list, "考勤异常详情数据");
    }

    /**
     * 获取考勤异常详情详细信息
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormalDetail:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // Whatever the service finds for this id is returned as the success payload.
        return success(rzAbnormalDetailService.selectRzAbnormalDetailById(id));
    }

    /**
     * 修改考勤异常详情
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormalDetail:edit')")
    @Log(title = "考勤异常详情", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzAbnormalDetail rzAbnormalDetail)
    {
        // The incoming JSON must identify the row to update; the service's return is turned into
        // the response by toAjax.
        return toAjax(rzAbnormalDetailService.updateRzAbnormalDetail(rzAbnormalDetail));
    }

    /**
     * 删除考勤异常详情
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormalDetail:remove')")
    @Log(title = "考勤异常详情", businessType = BusinessType.DELETE)
	@DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id)
    {
        // Deletion is by the single id from the path; toAjax reports the service's outcome.
        return toAjax(rzAbnormalDetailService.deleteRzAbnormalDetailById(id));
    }
}
