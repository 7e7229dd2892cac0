/*
 * Manages subsidy records under /personnelMatters/subsidy: paged list, Excel export, lookup, add,
 * edit and delete, each behind a permission string. Requests bind to RzSubsidy and go to
 * IRzSubsidyService. Add returns the service's own AjaxResult, while edit and delete return counts
 * that toAjax turns into the response. Changing a service return type therefore means changing the
 * matching handler.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.personnelMatters.domain.RzSubsidy;
import com.lanrivel.personnelMatters.service.IRzSubsidyService;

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
@RequestMapping("/personnelMatters/subsidy")
public class RzSubsidyController extends BaseController {

    @Resource
    private IRzSubsidyService rzSubsidyService;

    @PreAuthorize("@ss.hasPermi('personnelMatters:subsidy:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzSubsidy rzSubsidy) {
        // startPage directly precedes the list query, and getDataTable wraps the page it returns.
        startPage();
        List<RzSubsidy> list = rzSubsidyService.selectRzSubsidyList(rzSubsidy);
        return getDataTable(list);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:subsidy:export')")
    @Log(title = "补助管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzSubsidy rzSubsidy) {
        // Unlike list, no paging is started here, so the export holds all rows the filter matches,
        // with columns taken from RzSubsidy through ExcelUtil.
        List<RzSubsidy> list = rzSubsidyService.selectRzSubsidyList(rzSubsidy);
        ExcelUtil<RzSubsidy> util = new ExcelUtil<RzSubsidy>(RzSubsidy.class);
        util.exportExcel(response, list, "补助管理数据");
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:subsidy:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {

        return success(rzSubsidyService.selectRzSubsidyById(id));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:subsidy:add')")
    @Log(title = "补助管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzSubsidy rzSubsidy) {

        // The service builds the AjaxResult, so any message it produces reaches the client
        // unchanged.
        return rzSubsidyService.insertRzSubsidy(rzSubsidy);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:subsidy:edit')")
    @Log(title = "补助管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzSubsidy rzSubsidy) {

        // The update count is converted by toAjax, the same way as delete below.
        return toAjax(rzSubsidyService.updateRzSubsidy(rzSubsidy));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:subsidy:remove')")
    @Log(title = "补助管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {

        // toAjax converts the delete count into the response; the id comes only from the path.
        return toAjax(rzSubsidyService.deleteRzSubsidyById(id));
    }
}
