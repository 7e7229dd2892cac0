/*
 * Exposes list, detail, create, update and delete for holiday records under
 * /personnelMatters/holiday. Each handler sits behind a @PreAuthorize permission and delegates to
 * IRzHolidayService. The current user name from SecurityUtils is stamped onto records before
 * create and update and passed along on delete. Create returns the service's AjaxResult, while
 * update and delete return counts wrapped by toAjax.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.service.IRzHolidayService;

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
 * 假期管理Controller
 *
 */
@RestController
@RequestMapping("/personnelMatters/holiday")
public class RzHolidayController extends BaseController {
    @Autowired
    private IRzHolidayService rzHolidayService;

    /**
     * 查询假期列表
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:holiday:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzHoliday rzHoliday) {
        // startPage runs immediately before the query so that getDataTable can return the list
        // with paging data.
        startPage();
        List<RzHoliday> list = rzHolidayService.selectRzHolidayList(rzHoliday);
        return getDataTable(list);
    }

    /**
     * 获取假期管理详细信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:holiday:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(rzHolidayService.selectRzHolidayById(id));
    }

    /**
     * 新增假期管理
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:holiday:add')")
    @Log(title = "假期管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzHoliday rzHoliday) {
        // Set on the server after request binding, so any createBy sent in the body is overwritten
        // by the logged-in user.
        rzHoliday.setCreateBy(SecurityUtils.getUsername());
        return rzHolidayService.insertRzHoliday(rzHoliday);
    }

    /**
     * 修改假期管理
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:holiday:edit')")
    @Log(title = "假期管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzHoliday rzHoliday) {
        // Overrides any client-supplied updateBy with the logged-in user before the update.
        rzHoliday.setUpdateBy(SecurityUtils.getUsername());
        return toAjax(rzHolidayService.updateRzHoliday(rzHoliday));
    }

    /**
     * 删除假期管理
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:holiday:remove')")
    @Log(title = "假期管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // The user name is passed with the id to the service, and the returned count is wrapped by
        // toAjax.
        return toAjax(rzHolidayService.deleteRzHoliday(id, SecurityUtils.getUsername()));
    }
}
