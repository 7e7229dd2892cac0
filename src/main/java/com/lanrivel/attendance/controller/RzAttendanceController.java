/*
 * Serves daily attendance records under /attendance/attendance. It offers a paged list, Excel
 * export, lookup by id, single and batch edits, a head count and a second paged query. Most
 * handlers only delegate to IRzAttendanceService and wrap its result. The batch edit gets a
 * ready-made AjaxResult from the service. The head count is returned as a bare number.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.service.IRzAttendanceService;
import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 每日考勤Controller
 */
@RestController
@RequestMapping("/attendance/attendance")
public class RzAttendanceController extends BaseController {

	/**
	 * Every handler below delegates to this service instance.
	 */
	@Resource
	private IRzAttendanceService rzAttendanceService;

	/**
	 * 查询当日考勤
	 */
	@PreAuthorize("@ss.hasPermi('attendance:attendance:list')")
	@GetMapping("/list")
	public TableDataInfo list(RzAttendance rzAttendance) {
		// Paging begins just before the query it is meant for; getDataTable then wraps that page.
		startPage();
		List<RzAttendance> list = rzAttendanceService.selectRzAttendanceList(rzAttendance);
		return getDataTable(list);
	}

	/**
	 * 导出考勤记录列表
	 */
	@PreAuthorize("@ss.hasPermi('attendance:attendance:export')")
	@Log(title = "考勤记录", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	public void export(HttpServletResponse response, RzAttendance rzAttendance) {
		// No paging before this query, so all records matching the filter are exported under the
		// sheet name given last.
		List<RzAttendance> list = rzAttendanceService.selectRzAttendanceList(rzAttendance);
		ExcelUtil<RzAttendance> util = new ExcelUtil<RzAttendance>(RzAttendance.class);
		util.exportExcel(response, list, "考勤记录");
	}

	/**
	 * 获取考勤记录详细信息
	 */
	@PreAuthorize("@ss.hasPermi('attendance:attendance:query')")
	@GetMapping(value = "/{id}")
	public AjaxResult getInfo(@PathVariable("id") Long id) {
		// Returns the service's record for the id as the success data.
		return success(rzAttendanceService.selectRzAttendanceById(id));
	}

	/**
	 * 修改考勤记录
	 */
	@PreAuthorize("@ss.hasPermi('attendance:attendance:edit')")
	@Log(title = "考勤记录", businessType = BusinessType.UPDATE)
	@PutMapping
	public AjaxResult edit(@RequestBody RzAttendance rzAttendance) {
		// toAjax converts the service's update result into the response for the caller.
		return toAjax(rzAttendanceService.updateRzAttendance(rzAttendance));
	}

	/**
	 * 获取当日实到人数
	 */
	@GetMapping("/attendenceCount")
	public int attendenceCount() {
		// The count is written to the response as a plain integer, not inside an AjaxResult.
		return rzAttendanceService.attendenceCount();
	}

	/**
	 * 批量修改考勤记录
	 */
	@PreAuthorize("@ss.hasPermi('attendance:attendance:edit')")
	@Log(title = "考勤记录", businessType = BusinessType.UPDATE)
	@PutMapping("/updateBatchAttendance")
	public AjaxResult updateBatchAttendance(@RequestBody RzAttendance rzAttendance) {
		// The service builds the AjaxResult itself, so success and failure messages for the batch
		// come from there rather than from toAjax.
		return rzAttendanceService.updateBatchAttendance(rzAttendance);
	}

	/**
	 * 查询每日考勤列表
	 */
	@GetMapping("/listAttendanceByParams")
	public TableDataInfo listAttendanceByParams(RzAttendance rzAttendance) {
		// Paged like list, but the rows come from the service's listAttendanceByParams query
		// instead of selectRzAttendanceList.
		startPage();
		List<RzAttendance> list = rzAttendanceService.listAttendanceByParams(rzAttendance);
		return getDataTable(list);
	}
}
