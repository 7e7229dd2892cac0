/*
 * Serves monthly attendance statistics under /attendance/statistical. It offers a paged list,
 * Excel export, lookup by id, edit, a correction call and Excel import. Reads and plain edits
 * delegate to IRzAttendanceStatisticalService and are wrapped here. For correction and import, the
 * service returns the finished AjaxResult. Export and import both build ExcelUtil for
 * RzAttendanceStatistical, so both use the column mapping that class defines.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.service.IRzAttendanceStatisticalService;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 月度统计Controller
 */
@RestController
@RequestMapping("/attendance/statistical")
public class RzAttendanceStatisticalController extends BaseController {

	/**
	 * Shared by every handler; no state is kept in the controller.
	 */
	@Resource
	private IRzAttendanceStatisticalService rzAttendanceStatisticalService;

	/**
	 * 查询考勤统计列表
	 */
	@PreAuthorize("@ss.hasPermi('attendance:statistical:list')")
	@GetMapping("/list")
	public TableDataInfo list(RzAttendanceStatistical rzAttendanceStatistical) {
		// The paging started here is meant for the statistics query that follows, which
		// getDataTable then wraps.
		startPage();
		List<RzAttendanceStatistical> list = rzAttendanceStatisticalService
				.selectRzAttendanceStatisticalList(rzAttendanceStatistical);
		return getDataTable(list);
	}

	/**
	 * 导出考勤统计列表
	 */
	@PreAuthorize("@ss.hasPermi('attendance:statistical:export')")
	@Log(title = "考勤统计", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	public void export(HttpServletResponse response, RzAttendanceStatistical rzAttendanceStatistical) {
		// Without startPage the export holds every statistics row matching the filter, not one
		// page.
		List<RzAttendanceStatistical> list = rzAttendanceStatisticalService
				.selectRzAttendanceStatisticalList(rzAttendanceStatistical);
		ExcelUtil<RzAttendanceStatistical> util = new ExcelUtil<RzAttendanceStatistical>(RzAttendanceStatistical.class);
		util.exportExcel(response, list, "考勤统计数据");
	}

	/**
	 * 获取考勤统计详细信息
	 */
	@PreAuthorize("@ss.hasPermi('attendance:statistical:query')")
	@GetMapping(value = "/{id}")
	public AjaxResult getInfo(@PathVariable("id") Long id) {
		// The record found for the id becomes the success payload.
		return success(rzAttendanceStatisticalService.selectRzAttendanceStatisticalById(id));
	}

	/**
	 * 修改考勤统计
	 */
	@PreAuthorize("@ss.hasPermi('attendance:statistical:edit')")
	@Log(title = "考勤统计", businessType = BusinessType.UPDATE)
	@PutMapping
	public AjaxResult edit(@RequestBody RzAttendanceStatistical rzAttendanceStatistical) {
		// toAjax builds the response from the service's update result; the body must identify the
		// row.
		return toAjax(rzAttendanceStatisticalService.updateRzAttendanceStatistical(rzAttendanceStatistical));
	}

	/**
	 * 修正考勤统计
	 */
	@PreAuthorize("@ss.hasPermi('attendance:statistics:correct')")
	@RequestMapping("correct")
	public AjaxResult correct(@RequestBody RzAttendanceStatistical rzAttendanceStatistical) {
		// The service decides the outcome and builds the AjaxResult, so its messages reach the
		// client unchanged.
		return rzAttendanceStatisticalService.correct(rzAttendanceStatistical);
	}

	/**
	 * 导入数据
	 * 
	 * @param file 上传的Excel文件
	 * @return 导入结果
	 * @throws Exception 读取文件失败时
	 */
	@PreAuthorize("@ss.hasPermi('attendance:statistics:import')")
	@PostMapping("/importData")
	public AjaxResult importData(MultipartFile file) throws Exception {
		// Created for the same class as export, so the uploaded sheet is read with the column
		// mapping RzAttendanceStatistical defines.
		ExcelUtil<RzAttendanceStatistical> util = new ExcelUtil<RzAttendanceStatistical>(RzAttendanceStatistical.class);
		// Parses the uploaded workbook into objects; a failure reading the stream leaves this
		// method as the declared exception.
		List<RzAttendanceStatistical> attList = util.importExcel(file.getInputStream());
		// The parsed rows go to the service, which chooses what to store and returns the response
		// itself.
		return rzAttendanceStatisticalService.importRzAttendanceStatistical(attList);
	}
}
