/*
 * MyBatis mapper for monthly salary statistics rows: fetch by id or by month, filtered list,
 * insert and update. The service below marks a row deleted through update rather than by removing
 * it.
 */
package com.lanrivel.finance.mapper;

import com.lanrivel.finance.domain.RzSalaryStatistics;

import java.util.Date;
import java.util.List;

public interface RzSalaryStatisticsMapper {
    RzSalaryStatistics selectRzSalaryStatisticsById(Long statisticsId);

    List<RzSalaryStatistics> selectRzSalaryStatisticsList(RzSalaryStatistics rzSalaryStatistics);

    int insertRzSalaryStatistics(RzSalaryStatistics rzSalaryStatistics);

    int updateRzSalaryStatistics(RzSalaryStatistics rzSalaryStatistics);

    RzSalaryStatistics selectRzSalaryStatisticsByMonth(Date date);

}
