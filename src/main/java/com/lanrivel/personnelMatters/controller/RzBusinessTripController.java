/*
 * Exposes list, Excel export, detail, create, update and delete for business trip records under
 * /personnelMatters/businessTrip. Each handler is guarded by a @PreAuthorize permission check and
 * delegates to IRzBusinessTripService. Create and delete return the service's own AjaxResult, so
 * the service decides the message and status. Update returns a count that toAjax turns into the
 * response, and writes and export are annotated for the operation log.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.personnelMatters.domain.RzBusinessTrip;
import com.lanrivel.personnelMatters.service.IRzBusinessTripService;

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
 * 出差管理Controller
 *
 */
@RestController
@RequestMapping("/personnelMatters/businessTrip")
public class RzBusinessTripController extends BaseController {
    @Autowired
    private IRzBusinessTripService rzBusinessTripService;

    /**
     * 查询出差列表
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTrip:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzBusinessTrip rzBusinessTrip) {
        // startPage is called right before the service query, and getDataTable wraps the returned
        // list as the paged table response.
        startPage();
        List<RzBusinessTrip> list = rzBusinessTripService.selectRzBusinessTripList(rzBusinessTrip);
        return getDataTable(list);
    }

    /**
     * 导出出差列表
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTrip:export')")
    @Log(title = "出差管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzBusinessTrip rzBusinessTrip) {
        // Uses the same filter object as list but without startPage, so every matching row is
        // exported, not one page.
        List<RzBusinessTrip> list = rzBusinessTripService.selectRzBusinessTripList(rzBusinessTrip);
        ExcelUtil<RzBusinessTrip> util = new ExcelUtil<RzBusinessTrip>(RzBusinessTrip.class);
        util.exportExcel(response, list, "出差管理数据");
    }

    /**
     * 获取出差详细信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTrip:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(rzBusinessTripService.selectRzBusinessTripById(id));
    }

    /**
     * 新增出差
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTrip:add')")
    @Log(title = "出差管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzBusinessTrip rzBusinessTrip) {
        // The service returns the AjaxResult directly, so any error message comes from the
        // service, unlike edit.
        return rzBusinessTripService.insertRzBusinessTrip(rzBusinessTrip);
    }

    /**
     * 修改出差
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTrip:edit')")
    @Log(title = "出差管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzBusinessTrip rzBusinessTrip) {
        // The service returns a count here, which toAjax maps to the response.
        return toAjax(rzBusinessTripService.updateRzBusinessTrip(rzBusinessTrip));
    }

    /**
     * 删除出差
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:businessTrip:remove')")
    @Log(title = "出差管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // Deletes a single record by path id; as with add, the response is built by the service.
        return rzBusinessTripService.deleteRzBusinessTripById(id);
    }
}
