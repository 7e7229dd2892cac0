/*
 * Builds and serves the monthly canteen statistics. insertRzRestaurantStatistics seeds one row per
 * staff member, with per-meal prices copied from staff details, and one row per face image;
 * check-ins then increment counters on these rows. correct recounts a month's detail records for
 * each row. It prices the counts twice, once with the person's own price and once with the
 * sys_restaurant dictionary price, and writes the counts and totals back. The list methods either
 * add company names or query by month alone.
 */
package com.lanrivel.restaurant.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.domain.entity.SysDictData;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.restaurant.domain.RzRestaurantDetail;
import com.lanrivel.restaurant.domain.RzRestaurantImages;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.mapper.RzRestaurantDetailMapper;
import com.lanrivel.restaurant.mapper.RzRestaurantImagesMapper;
import com.lanrivel.restaurant.mapper.RzRestaurantStatisticsMapper;
import com.lanrivel.restaurant.service.IRzRestaurantStatisticsService;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.domain.SysStaffDetail;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.mapper.SysDictDataMapper;
import com.lanrivel.system.mapper.SysStaffDetailMapper;
import com.lanrivel.system.mapper.SysStaffMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 就餐打卡统计Service业务层处理
 */
@Service
public class RzRestaurantStatisticsServiceImpl implements IRzRestaurantStatisticsService {
    @Resource
    private RzRestaurantStatisticsMapper rzRestaurantStatisticsMapper;
    @Resource
    private SysDeptMapper deptMapper;
    @Resource
    private SysStaffMapper sysStaffMapper;
    @Resource
    private SysStaffDetailMapper sysStaffDetailMapper;
    @Resource
    private RzRestaurantImagesMapper rzRestaurantImagesMapper;
    @Resource
    private SysDictDataMapper sysDictDataMapper;
    @Resource
    private RzRestaurantDetailMapper rzRestaurantDetailMapper;

    /**
     * @Description: 通过id查询就餐打卡统计
     * @Param: [id]
     * @return: com.lanrivel.restaurant.domain.RzRestaurantStatistics
     **/
    @Override
    public RzRestaurantStatistics selectRzRestaurantStatisticsById(Long id) {
        // Direct lookup by primary key.
        return rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsById(id);
    }

    /**
     * @Description: 查询就餐打卡统计列表
     * @Param: [rzRestaurantStatistics]
     * @return: java.util.List<com.lanrivel.restaurant.domain.RzRestaurantStatistics>
     **/
    @Override
    public List<RzRestaurantStatistics> selectRzRestaurantStatisticsList(RzRestaurantStatistics rzRestaurantStatistics) {
        // One department lookup per row fills in the company name; each row's deptId must resolve
        // to a department, since getDeptName is called on the result.
        List<RzRestaurantStatistics> res_list = rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsList(rzRestaurantStatistics);
        for (RzRestaurantStatistics restaurantStatistics : res_list) {
            restaurantStatistics.setCompanyName(deptMapper.selectDeptById(restaurantStatistics.getDeptId()).getDeptName());
        }
        return res_list;
    }

    /**
     * @Description: 初始化用户餐别
     * @Param: []
     * @return: void
     **/
    @Override
    public void insertRzRestaurantStatistics() {
        // All staff and all staff details are loaded once and matched in memory by staff user id.
        List<SysStaff> st_list = sysStaffMapper.selectSysStaffListAll();
        List<SysStaffDetail> dt_list = sysStaffDetailMapper.selectSysStaffDetailList(null);
        RzRestaurantStatistics rzRestaurantStatistics = null;
        for (SysStaff sysStaff : st_list) {
            rzRestaurantStatistics = new RzRestaurantStatistics();
            rzRestaurantStatistics.setStaffId(sysStaff.getUserId());
            rzRestaurantStatistics.setDeptId(sysStaff.getDeptId());
            rzRestaurantStatistics.setName(sysStaff.getName());
            // The month is stamped with the current time.
            rzRestaurantStatistics.setMonth(DateUtils.getNowDate());
            // If several details share a staff id, the last match's prices are kept; staff with no
            // detail keep no prices.
            for (SysStaffDetail sysStaffDetail : dt_list) {
                if (Objects.equals(sysStaff.getUserId(), sysStaffDetail.getStaffId())) {
                    rzRestaurantStatistics.setBreakfastExpend(sysStaffDetail.getBreakfastExpend());
                    rzRestaurantStatistics.setLunchExpend(sysStaffDetail.getLunchExpend());
                    rzRestaurantStatistics.setSupperExpend(sysStaffDetail.getSupperExpend());
                }
            }
            rzRestaurantStatistics.setCreateTime(DateUtils.getNowDate());
            rzRestaurantStatistics.setDelFlag("0");
            // The creator is fixed as admin for seeded rows.
            rzRestaurantStatistics.setCreateBy("admin");
            rzRestaurantStatisticsMapper.insertRzRestaurantStatistics(rzRestaurantStatistics);
        }

        // Face-image users get a row keyed by image id, with no department and no per-meal prices.
        // Nothing checks for existing rows, so each call inserts a new set.
        List<RzRestaurantImages> img_list = rzRestaurantImagesMapper.selectRzRestaurantImagesList(null);
        for (RzRestaurantImages rzRestaurantImages : img_list) {
            rzRestaurantStatistics = new RzRestaurantStatistics();
            rzRestaurantStatistics.setStaffId(rzRestaurantImages.getId());
            rzRestaurantStatistics.setName(rzRestaurantImages.getName());
            rzRestaurantStatistics.setMonth(DateUtils.getNowDate());
            rzRestaurantStatistics.setCreateTime(DateUtils.getNowDate());
            rzRestaurantStatistics.setDelFlag("0");
            rzRestaurantStatistics.setCreateBy("admin");
            rzRestaurantStatisticsMapper.insertRzRestaurantStatistics(rzRestaurantStatistics);
        }
    }

    /**
     * @Description: 校正用户就餐餐别统计
     * @Param: [rzRestaurantStatistics]
     * @return: com.lanrivel.common.core.domain.AjaxResult
     **/
    @Override
    public AjaxResult correct(RzRestaurantStatistics rzRestaurantStatistics) {
        // A month is required; it filters both the statistics rows and the detail records.
        if (StringUtils.isNull(rzRestaurantStatistics) || StringUtils.isNull(rzRestaurantStatistics.getMonth())) {
            return AjaxResult.error("请输入校正日期！！");
        }

        // Rows matching the whole filter object, so any other field set on it narrows which rows
        // are corrected.
        List<RzRestaurantStatistics> rt_list = rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsList(rzRestaurantStatistics);
        RzRestaurantDetail rzRestaurantDetail = new RzRestaurantDetail();
        rzRestaurantDetail.setMonth(rzRestaurantStatistics.getMonth());
        List<RzRestaurantDetail> rd_list = rzRestaurantDetailMapper.selectRzRestaurantDetailList(rzRestaurantDetail);

        // Canteen price list; its labels are matched by whether they contain the meal name.
        List<SysDictData> dic_list = sysDictDataMapper.selectDictDataByType("sys_restaurant");
        Long breakfast = 0L;
        Long lunch = 0L;
        Long supper = 0L;
        for (RzRestaurantStatistics restaurantStatistics : rt_list) {
            // Counters restart for each statistics row.
            breakfast = 0L;
            lunch = 0L;
            supper = 0L;
            // Every detail of the month is scanned for each row, giving rows times details
            // comparisons; signs other than the three meals are not counted.
            for (RzRestaurantDetail restaurantDetail : rd_list) {
                if (Objects.equals(restaurantStatistics.getStaffId(), restaurantDetail.getStaffId())) {
                    if ("早餐".equals(restaurantDetail.getSign())) {
                        breakfast = breakfast + 1;
                    } else if ("午餐".equals(restaurantDetail.getSign())) {
                        lunch = lunch + 1;
                    } else if ("晚餐".equals(restaurantDetail.getSign())) {
                        supper = supper + 1;
                    }
                }
            }
            restaurantStatistics.setBreakfastNumber(breakfast);
            restaurantStatistics.setLunchNumber(lunch);
            restaurantStatistics.setSupperNumber(supper);

            // Personal totals use the row's own per-meal price, which comes from seeding; for
            // example, a breakfast price of 3.50 with 20 breakfasts gives 70.00.
            restaurantStatistics.setBreakfastPreSumExpend(
                    restaurantStatistics.getBreakfastExpend().multiply(new BigDecimal(restaurantStatistics.getBreakfastNumber())));
            restaurantStatistics.setLunchPreSumExpend(
                    restaurantStatistics.getLunchExpend().multiply(new BigDecimal(restaurantStatistics.getLunchNumber())));
            restaurantStatistics.setSupperPreSumExpend(
                    restaurantStatistics.getSupperExpend().multiply(new BigDecimal(restaurantStatistics.getSupperNumber())));

            // Standard totals use the dictionary value: a label containing 早餐 with value 5 and 20
            // breakfasts gives 100. If several labels mention the same meal, the last one in list
            // order wins, and each value must parse as a decimal.
            for (SysDictData sysDictData : dic_list) {
                if (sysDictData.getDictLabel().indexOf("早餐") != -1) {
                    restaurantStatistics.setBreakfastSumExpend(
                            new BigDecimal(sysDictData.getDictValue()).multiply(new BigDecimal(restaurantStatistics.getBreakfastNumber())));
                }
                if (sysDictData.getDictLabel().indexOf("午餐") != -1) {
                    restaurantStatistics.setLunchSumExpend(
                            new BigDecimal(sysDictData.getDictValue()).multiply(new BigDecimal(restaurantStatistics.getLunchNumber())));
                }
                if (sysDictData.getDictLabel().indexOf("晚餐") != -1) {
                    restaurantStatistics.setSupperSumExpend(
                            new BigDecimal(sysDictData.getDictValue()).multiply(new BigDecimal(restaurantStatistics.getSupperNumber())));
                }
            }
            // Each grand total adds its three meal totals; a meal with no matching dictionary
            // label keeps whatever standard total the row already held.
            restaurantStatistics.setPersonalSumConsumption(
                    restaurantStatistics.getBreakfastPreSumExpend().add(restaurantStatistics.getLunchPreSumExpend()).add(restaurantStatistics.getSupperPreSumExpend()));
            restaurantStatistics.setSumConsumption(
                    restaurantStatistics.getBreakfastSumExpend().add(restaurantStatistics.getLunchSumExpend()).add(restaurantStatistics.getSupperSumExpend()));
            // Each row is written back on its own; the method reports success whatever the update
            // counts are.
            rzRestaurantStatisticsMapper.updateRzRestaurantStatistics(restaurantStatistics);
        }
        return AjaxResult.success();
    }

    /**
     * @Description: 查询就餐打卡统计列表
     * @Param: [rzRestaurantStatistics]
     * @return: java.util.List<com.lanrivel.restaurant.domain.RzRestaurantStatistics>
     **/
    @Override
    public List<RzRestaurantStatistics> selectRzRestaurantStatisticsListBySxs(RzRestaurantStatistics rzRestaurantStatistics) {
        // Only the month from the filter is used, and every other field is ignored.
        return rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsByDate(rzRestaurantStatistics.getMonth());
    }
}
