/*
 * Service contract for salary statistics: a filtered list, and a deletion by id whose outcome is
 * reported through an AjaxResult.
 */
package com.lanrivel.finance.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.finance.domain.RzSalaryStatistics;

import java.util.List;

public interface IRzSalaryStatisticsService {
    List<RzSalaryStatistics> selectRzSalaryStatisticsList(RzSalaryStatistics rzSalaryStatistics);

    AjaxResult deleteRzSalaryStatisticsById(Long statisticsId);
}
