/*
 * Offers a single read-only, paged listing endpoint for serial-number allocation details. Access
 * requires the equipment:snDetail:list permission, and the query is built from request parameters
 * bound onto an EqSnDetail.
 */
package com.lanrivel.equipment.controller;

import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.equipment.domain.EqSnDetail;
import com.lanrivel.equipment.service.IEqSnDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 序列号分配详情Controller
 *
 */
@RestController
@RequestMapping("/equipment/snDetail")
public class EqSnDetailController extends BaseController {

	/**
	 * Field-injected service and the controller's only dependency.
	 */
	@Autowired
	private IEqSnDetailService eqSnDetailService;

	/**
	 * 查询序列号分配详情列表
	 */
	@PreAuthorize("@ss.hasPermi('equipment:snDetail:list')")
	@GetMapping("/list")
	public TableDataInfo list(EqSnDetail eqSnDetail) {
		// startPage must run before the service query and getDataTable wraps the returned list, so
		// keep the query between these two calls.
		startPage();
		List<EqSnDetail> list = eqSnDetailService.selectEqSnDetailList(eqSnDetail);
		return getDataTable(list);
	}

}
