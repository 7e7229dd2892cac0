/*
 * Serves attendance-abnormality records under /attendance/abnormal. It offers a paged list, Excel
 * export, lookup by id, update and delete, each behind its own permission check, plus a detail
 * listing. Every handler hands its input to IRzAbnormalService and only wraps the result. Query
 * filters are bound from request parameters into an RzAbnormal, and updates arrive as a JSON body.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.domain.RzAbnormal;
import com.lanrivel.attendance.domain.RzAbnormalDetail;
import com.lanrivel.attendance.service.IRzAbnormalService;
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
 * 考勤异常Controller
 *
 */
@RestController
@RequestMapping("/attendance/abnormal")
public class RzAbnormalController extends BaseController
{
    /**
     * All reads and writes go through this service; the controller keeps no state of its own.
     */
    @Autowired
    private IRzAbnormalService rzAbnormalService;

    /**
     * 查询考勤异常列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormal:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzAbnormal rzAbnormal)
    {
        // Paging is started right before the list query and the result is wrapped by getDataTable,
        // so keep the query directly after this call.
        startPage();
        List<RzAbnormal> list = rzAbnormalService.selectRzAbnormalList(rzAbnormal);
        return getDataTable(list);
    }

    /**
     * 导出考勤异常列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormal:export')")
    @Log(title = "考勤异常", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzAbnormal rzAbnormal)
    {
        // Unlike list, no paging is started here, so every row matching the filter goes into the
        // spreadsheet, which is titled by the third argument.
        List<RzAbnormal> list = rzAbnormalService.selectRzAbnormalList(rzAbnormal);
        ExcelUtil<RzAbnormal> util = new ExcelUtil<RzAbnormal>(RzAbnormal.class);
        util.exportExcel(response, list, "考勤异常数据");
    }

    /**
     * 获取考勤异常详细信息
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormal:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The service's result for this id becomes the data of a success response.
        return success(rzAbnormalService.selectRzAbnormalById(id));
    }

    /**
     * 修改考勤异常
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormal:edit')")
    @Log(title = "考勤异常", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzAbnormal rzAbnormal)
    {
        // The body must carry the record's id for the service to know which row to change; toAjax
        // builds the response from the service's return.
        return toAjax(rzAbnormalService.updateRzAbnormal(rzAbnormal));
    }
    /**
     * 删除考勤异常
     */
    @PreAuthorize("@ss.hasPermi('attendance:abnormal:remove')")
    @Log(title = "考勤异常", businessType = BusinessType.DELETE)
	@DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id)
    {
        // The id comes from the path, so one call deletes at most the record with that id.
        return toAjax(rzAbnormalService.deleteRzAbnormalById(id));
    }


    /**
     * 查询考勤异常详情列表
     */
    @GetMapping("/listAbnormalDetails")
    public List<RzAbnormalDetail> listAbnormalDetails(RzAbnormal rzAbnormal)
    {
        // Returns the service's RzAbnormalDetail rows as a bare JSON list, filtered by RzAbnormal
        // criteria, with no paging and no AjaxResult wrapper.
        return rzAbnormalService.listAbnormalDetails(rzAbnormal);
    }


}
