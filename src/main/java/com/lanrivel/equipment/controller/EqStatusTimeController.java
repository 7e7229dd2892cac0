/*
 * Provides list, detail, create, update and delete endpoints under /equipment/statusTime, each
 * behind its own permission, with the three write operations recorded through @Log. Before
 * delegating, each write handler takes the logged-in username from SecurityUtils. Create and
 * update stamp it onto the record, and delete passes it to the service. Create returns the
 * service's AjaxResult directly, while update and delete are converted through toAjax.
 */
package com.lanrivel.equipment.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.equipment.domain.EqStatusTime;
import com.lanrivel.equipment.service.IEqStatusTimeService;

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

/**
 * 状态时间Controller
 *
 */
@RestController
@RequestMapping("/equipment/statusTime")
public class EqStatusTimeController extends BaseController {

	/**
	 * Field-injected service that every endpoint here delegates to.
	 */
	@Autowired
	private IEqStatusTimeService eqStatusTimeService;

	/**
	 * 查询状态时间列表
	 */
	@PreAuthorize("@ss.hasPermi('equipment:statusTime:list')")
	@GetMapping("/list")
	public TableDataInfo list(EqStatusTime eqStatusTime) {
		// Paging from startPage applies to the query that follows, and getDataTable turns the
		// resulting list into the table reply.
		startPage();
		List<EqStatusTime> list = eqStatusTimeService.selectEqStatusTimeList(eqStatusTime);
		return getDataTable(list);
	}

	/**
	 * 获取状态时间详细信息
	 */
	@PreAuthorize("@ss.hasPermi('equipment:statusTime:query')")
	@GetMapping(value = "/{id}")
	public AjaxResult getInfo(@PathVariable("id") Long id) {
		// success wraps whatever the service returns for this id as the reply data, with no check
		// on it here.
		return success(eqStatusTimeService.selectEqStatusTimeById(id));
	}

	/**
	 * 新增员工回家时间
	 */
	@PreAuthorize("@ss.hasPermi('equipment:statusTime:add')")
	@Log(title = "状态时间", businessType = BusinessType.INSERT)
	@PostMapping
	public AjaxResult add(@RequestBody EqStatusTime eqStatusTime) {
		// createBy is always taken from the logged-in user, overwriting any value sent in the
		// request body.
		eqStatusTime.setCreateBy(SecurityUtils.getUsername());
		// Unlike update and delete, the service returns the AjaxResult itself, so its outcome and
		// message are decided there.
		return eqStatusTimeService.insertEqStatusTime(eqStatusTime);
	}

	/**
	 * 修改状态时间
	 */
	@PreAuthorize("@ss.hasPermi('equipment:statusTime:edit')")
	@Log(title = "状态时间", businessType = BusinessType.UPDATE)
	@PutMapping
	public AjaxResult edit(@RequestBody EqStatusTime eqStatusTime)
    {

		 // updateBy likewise comes from the current user and replaces anything the client
		 // supplied.
		 eqStatusTime.setUpdateBy(SecurityUtils.getUsername());
		 return toAjax(eqStatusTimeService.updateEqStatusTime(eqStatusTime));
    }

	/**
	 * 删除员工回家时间
	 */
	@PreAuthorize("@ss.hasPermi('equipment:statusTime:remove')")
	@Log(title = "状态时间", businessType = BusinessType.DELETE)
	@DeleteMapping(value = "/{id}")
	public AjaxResult remove(@PathVariable Long id) {
		// Delete receives only an id, so the current username is passed to the service alongside
		// it instead of being set on an entity.
		return toAjax(eqStatusTimeService.deleteEqStatusTimeById(id, SecurityUtils.getUsername()));
	}

}
