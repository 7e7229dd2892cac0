/*
 * Handles overtime records under /personnelMatters/overTime: paged listing, Excel export of all
 * matching rows, lookup by id, add, edit, delete, and a per-staff monthly detail query. Each call
 * binds the request to RzOverTime and passes it to IRzOverTimeService. Add and delete forward an
 * AjaxResult built by the service, while edit gets a count back and converts it with toAjax. These
 * two styles can't be swapped without changing the service signatures.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.personnelMatters.domain.RzOverTime;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;
import com.lanrivel.personnelMatters.service.IRzOverTimeService;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/personnelMatters/overTime")
public class RzOverTimeController extends BaseController {

    @Resource
    private IRzOverTimeService rzOverTimeService;

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTime:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzOverTime rzOverTime) {
        // startPage stays immediately ahead of the list query, and getDataTable packs that query's
        // result.
        startPage();
        List<RzOverTime> list = rzOverTimeService.selectRzOverTimeList(rzOverTime);
        return getDataTable(list);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTime:export')")
    @Log(title = "加班管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzOverTime rzOverTime) {
        // Exports without startPage, so every row matching the filter goes into the sheet named by
        // the third argument.
        List<RzOverTime> list = rzOverTimeService.selectRzOverTimeList(rzOverTime);
        ExcelUtil<RzOverTime> util = new ExcelUtil<RzOverTime>(RzOverTime.class);
        util.exportExcel(response, list, "加班管理数据");
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTime:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {

        return success(rzOverTimeService.selectRzOverTimeById(id));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTime:add')")
    @Log(title = "加班管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzOverTime rzOverTime) {
        return rzOverTimeService.insertRzOverTime(rzOverTime);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTime:edit')")
    @Log(title = "加班管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzOverTime rzOverTime) {

        // updateRzOverTime returns a number that toAjax turns into the response, unlike add and
        // remove, which return the service's AjaxResult directly.
        return toAjax(rzOverTimeService.updateRzOverTime(rzOverTime));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:overTime:remove')")
    @Log(title = "加班管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        return rzOverTimeService.deleteRzOverTimeById(id);
    }

    /**
     * 根据员工id，月份查找加班详情
     * @param rzOverTime
     * @return
     */
    @GetMapping("/listDetailByStaffIdAndMonth")
    public List<RzOverTimeDetail> listDetailByStaffIdAndMonth(RzOverTime rzOverTime) {
        // Query parameters bind into RzOverTime, which carries the staff id and month used as the
        // filter; the detail list goes back as a bare JSON array, with no paging and no AjaxResult
        // wrapper.
        return rzOverTimeService.selectRzOverTimeDetailListByUserIdAndMonth(rzOverTime);
    }

}
