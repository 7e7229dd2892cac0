/*
 * Serves salary statistics over HTTP under /finance/financeStatistics: a paged, filterable list
 * and a delete by id, each behind its own permission string checked by @PreAuthorize.
 */
package com.lanrivel.finance.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.finance.domain.RzSalaryStatistics;
import com.lanrivel.finance.service.IRzSalaryStatisticsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工资统计
 *
 */

@RestController
@RequestMapping("/finance/financeStatistics")
public class RzSalaryStatisticsController extends BaseController {
    @Autowired
    private IRzSalaryStatisticsService rzSalaryStatisticsService;

    @PreAuthorize("@ss.hasPermi('finance:financeStatistics:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzSalaryStatistics rzSalaryStatistics) {
        // startPage is called before the service query, and getDataTable wraps the returned list
        // as the table response.
        startPage();
        List<RzSalaryStatistics> list = rzSalaryStatisticsService.selectRzSalaryStatisticsList(rzSalaryStatistics);
        return getDataTable(list);
    }

    /**
     * 删除工资统计
     */
    @PreAuthorize("@ss.hasPermi('finance:financeStatistics:remove')")
    @Log(title = "工资统计", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        // The service builds the AjaxResult itself, so the outcome of the delete is decided there
        // and returned unchanged; @Log records the call as a DELETE.
        return rzSalaryStatisticsService.deleteRzSalaryStatisticsById(id);
    }
}
