/*
 * Serves special-overtime records under /attendance/specialTime: a paged list, a spreadsheet
 * export, fetch by id, add, edit and delete. Every handler first passes a Spring Security
 * @PreAuthorize check that calls the ss bean with its own permission string, then hands its work
 * to the one injected service. List and export run the same filtered query. Only list prepares
 * paging, and only export writes to the response.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.domain.RzSpecialOverTime;
import com.lanrivel.attendance.service.IRzSpecialOverTimeService;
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
 * 特殊加班管理Controller
 */
@RestController
@RequestMapping("/attendance/specialTime")
public class RzSpecialOverTimeController extends BaseController {
    /**
     * Field-injected by Spring. The controller keeps no other state, so requests share nothing but
     * this service.
     */
    @Autowired
    private IRzSpecialOverTimeService rzSpecialOverTimeService;

    /**
     * 查询特殊加班管理列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialTime:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzSpecialOverTime rzSpecialOverTime) {
        // Called right before the query, with nothing in between. Spring binds the filter object
        // from request parameters, and it reaches the service unchanged.
        startPage();
        List<RzSpecialOverTime> list = rzSpecialOverTimeService.selectRzSpecialOverTimeList(rzSpecialOverTime);
        return getDataTable(list);
    }

    /**
     * 导出特殊加班管理列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialTime:export')")
    @Log(title = "特殊加班管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzSpecialOverTime rzSpecialOverTime) {
        // Same query as list, but without startPage(), so the export holds whatever the service
        // returns for the filter.
        List<RzSpecialOverTime> list = rzSpecialOverTimeService.selectRzSpecialOverTimeList(rzSpecialOverTime);
        ExcelUtil<RzSpecialOverTime> util = new ExcelUtil<RzSpecialOverTime>(RzSpecialOverTime.class);
        // Output goes straight into the servlet response, which is why the method returns void and
        // not an AjaxResult.
        util.exportExcel(response, list, "特殊加班管理数据");
    }

    /**
     * 获取特殊加班管理详细信息
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialTime:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // Spring converts the path segment to Long, so a non-numeric id fails binding before this
        // line runs.
        return success(rzSpecialOverTimeService.selectRzSpecialOverTimeById(id));
    }

    /**
     * 新增特殊加班管理
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialTime:add')")
    @Log(title = "特殊加班管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzSpecialOverTime rzSpecialOverTime) {
        return toAjax(rzSpecialOverTimeService.insertRzSpecialOverTime(rzSpecialOverTime));
    }

    /**
     * 修改特殊加班管理
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialTime:edit')")
    @Log(title = "特殊加班管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzSpecialOverTime rzSpecialOverTime) {
        // There is no path id, so the record to change comes from the JSON body alone.
        return toAjax(rzSpecialOverTimeService.updateRzSpecialOverTime(rzSpecialOverTime));
    }

    /**
     * 删除特殊加班管理
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialTime:remove')")
    @Log(title = "特殊加班管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // @PathVariable has no explicit name here, unlike getInfo, so Spring resolves it by the
        // parameter name id. That needs parameter names kept at compile time.
        return toAjax(rzSpecialOverTimeService.deleteRzSpecialOverTimeById(id));
    }
}
