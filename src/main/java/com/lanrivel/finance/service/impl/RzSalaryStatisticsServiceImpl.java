/*
 * Lists monthly salary statistics and deletes one month's payroll run. Deletion finds the
 * statistics row and loads every salary detail of that month. For each detail it takes the tax,
 * special deduction and pre-tax salary back out of the staff member's running totals, then
 * soft-deletes the detail, and it flags the statistics row last. All of this runs in one Spring
 * transaction, and any update that touches no row marks the transaction rollback-only and returns
 * an error, so a deletion reverts either every total or none.
 */
package com.lanrivel.finance.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.finance.domain.RzSalaryDetail;
import com.lanrivel.finance.domain.RzSalaryStatistics;
import com.lanrivel.finance.mapper.RzSalaryDetailMapper;
import com.lanrivel.finance.mapper.RzSalaryStatisticsMapper;
import com.lanrivel.finance.service.IRzSalaryStatisticsService;
import com.lanrivel.system.domain.SysStaffDetail;
import com.lanrivel.system.mapper.SysStaffDetailMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class RzSalaryStatisticsServiceImpl implements IRzSalaryStatisticsService {

    /**
     * The statistics and detail mappers own the payroll rows, while the staff detail mapper holds
     * the per-person running totals that a deletion must take back.
     */
    @Resource
    private RzSalaryStatisticsMapper rzSalaryStatisticsMapper;
    @Resource
    private RzSalaryDetailMapper rzSalaryDetailMapper;
    @Resource
    private SysStaffDetailMapper sysStaffDetailMapper;

    @Override
    public List<RzSalaryStatistics> selectRzSalaryStatisticsList(RzSalaryStatistics rzSalaryStatistics) {
        return rzSalaryStatisticsMapper.selectRzSalaryStatisticsList(rzSalaryStatistics);
    }

    @Override
    @Transactional
    public AjaxResult deleteRzSalaryStatisticsById(Long statisticsId) {
        RzSalaryStatistics rzSalaryStatistics = rzSalaryStatisticsMapper.selectRzSalaryStatisticsById(statisticsId);

        // Details are tied to the run only by its month, so every detail the month query returns
        // is reverted. If the month has none, the loop is skipped and only the statistics row is
        // flagged.
        List<RzSalaryDetail> gz_list = rzSalaryDetailMapper.selectRzSalaryDetailByMonth(rzSalaryStatistics.getMonth());

        //删除工资明细 级 累计已发工资 年度专项附加扣除 累计已缴纳的个税

        //回退累计对象
        for (RzSalaryDetail rzSalaryDetail : gz_list) {
            SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(rzSalaryDetail.getStaffId());
            // Each running total drops by this detail's share. For example, a staff member with
            // 30000 in total wages and a detail whose pre-tax salary is 10000 is left with 20000.
            sysStaffDetail.setAggregatePersonalIncomeTax(sysStaffDetail.getAggregatePersonalIncomeTax().subtract(rzSalaryDetail.getTaxPayable()));
            sysStaffDetail.setSpecialDeduction(sysStaffDetail.getSpecialDeduction().subtract(rzSalaryDetail.getSpecialDeduction()));
            sysStaffDetail.setTotalWages(sysStaffDetail.getTotalWages().subtract(rzSalaryDetail.getSalaryBeforeTax()));
            int rows = sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
            // When an update touches no row, the method stops and returns an error, rolling back
            // the rows already reverted.
            if (rows < 1) {
                // The rollback has to be marked here because the method returns normally instead
                // of throwing, and a normal return would otherwise let @Transactional commit.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return AjaxResult.error();
            }

            //删除工资明细
            rzSalaryDetail.setDelFlag("1");
            rzSalaryDetail.setUpdateBy(SecurityUtils.getUsername());
            rzSalaryDetail.setUpdateTime(DateUtils.getNowDate());
            rows = rzSalaryDetailMapper.updateRzSalaryDetail(rzSalaryDetail);
            // A failed soft-delete of the detail also rolls back the totals just reverted for that
            // same staff member.
            if (rows < 1) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return AjaxResult.error();
            }
        }

        //删除工资统计数据
        rzSalaryStatistics.setDelFlag("1");
        rzSalaryStatistics.setUpdateTime(DateUtils.getNowDate());
        rzSalaryStatistics.setUpdateBy(SecurityUtils.getUsername());
        int statisticsRows = rzSalaryStatisticsMapper.updateRzSalaryStatistics(rzSalaryStatistics);
        if (statisticsRows < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }

        return AjaxResult.success();
    }


}
