/*
 * Exposes leave records over REST under /personnelMatters/leave, with each handler checking its
 * own permission string. The bound request object goes to IRzLeaveService, and the handler either
 * wraps the service's reply or passes it on. Listing pages its result, and export writes every
 * matching row to an Excel response. Add, edit and delete return the service's own AjaxResult, so
 * the service chooses the message; delete also passes the current user's name from the security
 * context.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.personnelMatters.domain.RzLeave;
import com.lanrivel.personnelMatters.domain.RzLeaveDetail;
import com.lanrivel.personnelMatters.service.IRzLeaveService;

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

@RestController
@RequestMapping("/personnelMatters/leave")
public class RzLeaveController extends BaseController {

    @Autowired
    private IRzLeaveService rzLeaveService;

    @PreAuthorize("@ss.hasPermi('personnelMatters:leave:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzLeave rzLeave) {
        // startPage stays directly before the list query, and getDataTable wraps that query's
        // result, so keep the query as the next call after startPage.
        startPage();
        List<RzLeave> list = rzLeaveService.selectRzLeaveList(rzLeave);
        return getDataTable(list);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leave:export')")
    @Log(title = "请假管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzLeave rzLeave) {
        // No startPage call here, so the export covers every row the filter matches rather than
        // one page; the sheet columns come from the RzLeave class given to ExcelUtil.
        List<RzLeave> list = rzLeaveService.selectRzLeaveList(rzLeave);
        ExcelUtil<RzLeave> util = new ExcelUtil<RzLeave>(RzLeave.class);
        util.exportExcel(response, list, "请假数据");
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leave:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(rzLeaveService.selectRzLeaveById(id));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leave:add')")
    @Log(title = "请假管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzLeave rzLeave) {
        return rzLeaveService.insertRzLeave(rzLeave);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leave:edit')")
    @Log(title = "请假管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzLeave rzLeave) {
        return rzLeaveService.updateRzLeave(rzLeave);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:leave:remove')")
    @Log(title = "请假管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // The username is read from the current security context at request time and passed with
        // the id, so the service learns who issued the delete.
        return rzLeaveService.deleteRzLeave(id, SecurityUtils.getUsername());
    }

    /**
     * 获取员工请假详细信息
     *
     * @param rzLeave
     * @return
     */
    @GetMapping("/listLeaveDetails")
    public List<RzLeaveDetail> listLeaveDetails(RzLeave rzLeave) {

        // Returns the service's list as-is instead of an AjaxResult or TableDataInfo, so the
        // client gets a plain JSON array with no paging; the bound RzLeave fields act as the
        // filter.
        return rzLeaveService.listLeaveDetails(rzLeave);
    }
}
