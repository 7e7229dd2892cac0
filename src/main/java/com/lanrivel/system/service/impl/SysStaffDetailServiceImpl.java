/*
 * Reads and updates staff assessment detail rows through SysStaffDetailMapper, and keeps the
 * staff's restaurant statistics row for the current date in step with them. updateSysStaffDetail
 * fills the three meal expense amounts from the "sys_restaurant" dictionary, choosing labels by
 * the staff record's ZsFlag and by whether a basic salary is set. It then copies those amounts to
 * the statistics row before saving the detail, all in one transaction. clearAllSubsidy delegates
 * to the mapper's bulk clear and turns its affected-row count into an AjaxResult.
 */
package com.lanrivel.system.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.domain.entity.SysDictData;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.mapper.RzRestaurantStatisticsMapper;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.domain.SysStaffDetail;
import com.lanrivel.system.mapper.SysDictDataMapper;
import com.lanrivel.system.mapper.SysStaffDetailMapper;
import com.lanrivel.system.mapper.SysStaffMapper;
import com.lanrivel.system.service.ISysStaffDetailService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 员工考核项目明细单Service业务层处理
 */
@Service
public class SysStaffDetailServiceImpl implements ISysStaffDetailService {
    @Resource
    private SysStaffDetailMapper sysStaffDetailMapper;
    @Resource
    private SysStaffMapper sysStaffMapper;
    @Resource
    private SysDictDataMapper sysDictDataMapper;
    @Resource
    private RzRestaurantStatisticsMapper rzRestaurantStatisticsMapper;


    /**
     * 根据编号获取详细信息
     *
     * @param id
     * @return
     */
    @Override
    public SysStaffDetail selectSysStaffDetailById(Long id) {
        return sysStaffDetailMapper.selectSysStaffDetailById(id);
    }

    /**
     * 获取员工考核项目明细单列表
     *
     * @param sysStaffDetail
     * @return
     */
    @Override
    public List<SysStaffDetail> selectSysStaffDetailList(SysStaffDetail sysStaffDetail) {
        return sysStaffDetailMapper.selectSysStaffDetailList(sysStaffDetail);
    }

    /**
     * 修改员工额外补助
     *
     * @param sysStaffDetail
     * @return
     */
    @Override
    @Transactional
    public int updateSysStaffDetail(SysStaffDetail sysStaffDetail) {
        // All dictionary rows of type "sys_restaurant" are loaded once, and each branch below
        // scans them by label. If a label appears more than once the last match wins, and a label
        // with no row leaves the caller's value in place.
        List<SysDictData> cy_list = sysDictDataMapper.selectDictDataByType("sys_restaurant");
        // The staff record is looked up with the detail's staff id. Its ZsFlag and user id drive
        // the label choice and the statistics lookup below.
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(sysStaffDetail.getStaffId());
        // There are three label sets. ZsFlag "是" uses 个人早餐, 个人午餐 and 个人晚餐. Otherwise a non-null
        // basic salary uses 早餐消费, 个人午餐 and 个人晚餐. Otherwise the labels are 早餐消费, 个人午餐 and 晚餐消费.
        if ("是".equals(sysStaff.getZsFlag())) {
            for (SysDictData sysDictData : cy_list) {
                if ("个人早餐".equals(sysDictData.getDictLabel())) {
                    // new BigDecimal throws NumberFormatException on a non-numeric dictionary
                    // value. Being a runtime exception, it rolls back the whole @Transactional
                    // call.
                    sysStaffDetail.setBreakfastExpend(new BigDecimal(sysDictData.getDictValue()));
                }
                if ("个人午餐".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setLunchExpend(new BigDecimal(sysDictData.getDictValue()));
                }
                if ("个人晚餐".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setSupperExpend(new BigDecimal(sysDictData.getDictValue()));
                }
            }
        } else if (StringUtils.isNotNull(sysStaffDetail.getBasicSalary())) {
            for (SysDictData sysDictData : cy_list) {
                if ("早餐消费".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setBreakfastExpend(new BigDecimal(sysDictData.getDictValue()));
                }
                if ("个人午餐".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setLunchExpend(new BigDecimal(sysDictData.getDictValue()));
                }
                if ("个人晚餐".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setSupperExpend(new BigDecimal(sysDictData.getDictValue()));
                }
            }
        } else {
            for (SysDictData sysDictData : cy_list) {
                if ("早餐消费".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setBreakfastExpend(new BigDecimal(sysDictData.getDictValue()));
                }
                if ("个人午餐".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setLunchExpend(new BigDecimal(sysDictData.getDictValue()));
                }
                if ("晚餐消费".equals(sysDictData.getDictLabel())) {
                    sysStaffDetail.setSupperExpend(new BigDecimal(sysDictData.getDictValue()));
                }
            }
        }
        // Update time and user are stamped on the detail only; the statistics row keeps whatever
        // audit fields it had.
        sysStaffDetail.setUpdateTime(DateUtils.getNowDate());
        sysStaffDetail.setUpdateBy(SecurityUtils.getUsername());
        // The statistics row is fetched by the staff's user id and the current time. When none
        // exists, only the detail row is written.
        RzRestaurantStatistics rzRestaurantStatistics = rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsByUserIdAndDate(sysStaff.getUserId(), DateUtils.getNowDate());
        if (StringUtils.isNotNull(rzRestaurantStatistics)) {
            rzRestaurantStatistics.setBreakfastExpend(sysStaffDetail.getBreakfastExpend());
            rzRestaurantStatistics.setLunchExpend(sysStaffDetail.getLunchExpend());
            rzRestaurantStatistics.setSupperExpend(sysStaffDetail.getSupperExpend());
            rzRestaurantStatisticsMapper.updateRzRestaurantStatistics(rzRestaurantStatistics);
        }
        // The detail is written after the statistics row, so the check below must undo a
        // statistics update that has already run.
        int i = sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
        // When zero rows are updated, the transaction is marked rollback-only so the statistics
        // change is discarded. The caller still gets 0 back rather than an exception.
        if (i < 1) {
            // 详情未修改则撤销就餐统计的修改
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return i;
    }

    /**
     * 一键清零补助
     *
     * @return
     */
    @Override
    public AjaxResult clearAllSubsidy() {
        // Any count of one or more is reported as success; zero affected rows gives an error
        // result.
        int i = sysStaffDetailMapper.clearAllSubsidy();
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }
}
