/*
 * Serves overtime attendance records under /attendance/specialAttendance. It offers a paged list,
 * Excel export, lookup by id, create, update and delete. Each handler is guarded by its own
 * attendance:specialAttendance permission and delegates to IRzSpecialAttendanceService. List and
 * export filters bind from request parameters into an RzSpecialAttendance; create and update read
 * a JSON body. Create, update and delete are recorded through @Log, and toAjax turns the service's
 * result into the response.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.domain.RzSpecialAttendance;
import com.lanrivel.attendance.service.IRzSpecialAttendanceService;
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
 * 加班考勤记录Controller
 *
 */
@RestController
@RequestMapping("/attendance/specialAttendance")
public class RzSpecialAttendanceController extends BaseController
{
    /**
     * The only collaborator; the controller itself holds no other state.
     */
    @Autowired
    private IRzSpecialAttendanceService rzSpecialAttendanceService;

    /**
     * 查询加班考勤记录列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialAttendance:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzSpecialAttendance rzSpecialAttendance)
    {
        // Paging is set up for the next query only, so nothing should run between these two calls;
        // getDataTable wraps the page.
        startPage();
        List<RzSpecialAttendance> list = rzSpecialAttendanceService.selectRzSpecialAttendanceList(rzSpecialAttendance);
        return getDataTable(list);
    }

    /**
     * 导出加班考勤记录列表
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialAttendance:export')")
    @Log(title = "加班考勤记录", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzSpecialAttendance rzSpecialAttendance)
    {
        // No paging here, so every overtime record that matches the filter is exported.
        List<RzSpecialAttendance> list = rzSpecialAttendanceService.selectRzSpecialAttendanceList(rzSpecialAttendance);
        // ExcelUtil is typed to RzSpecialAttendance, which sets the sheet's columns; the last
        // argument names the sheet.
        ExcelUtil<RzSpecialAttendance> util = new ExcelUtil<RzSpecialAttendance>(RzSpecialAttendance.class);
        util.exportExcel(response, list, "加班考勤记录数据");
    }

    /**
     * 获取加班考勤记录详细信息
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialAttendance:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The service's record for this id is returned as the success data.
        return success(rzSpecialAttendanceService.selectRzSpecialAttendanceById(id));
    }

    /**
     * 新增加班考勤记录
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialAttendance:add')")
    @Log(title = "加班考勤记录", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzSpecialAttendance rzSpecialAttendance)
    {
        // The new record comes from the JSON body; the service's insert result decides the
        // response toAjax builds.
        return toAjax(rzSpecialAttendanceService.insertRzSpecialAttendance(rzSpecialAttendance));
    }

    /**
     * 修改加班考勤记录
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialAttendance:edit')")
    @Log(title = "加班考勤记录", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzSpecialAttendance rzSpecialAttendance)
    {
        // Same body type as add, but the record's id must be present so the service updates an
        // existing row.
        return toAjax(rzSpecialAttendanceService.updateRzSpecialAttendance(rzSpecialAttendance));
    }

    /**
     * 删除加班考勤记录
     */
    @PreAuthorize("@ss.hasPermi('attendance:specialAttendance:remove')")
    @Log(title = "加班考勤记录", businessType = BusinessType.DELETE)
	@DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id)
    {
        // Removes the one record named by the path id and reports the service's result through
        // toAjax.
        return toAjax(rzSpecialAttendanceService.deleteRzSpecialAttendanceById(id));
    }
}
