/*
 * Generates a month's payroll for every staff member the staff query returns, and serves simple
 * reads, updates and soft deletes of the stored pay rows. insertRzSalaryDetail refuses a month
 * that already has a statistics row, then writes one statistics row for the run and one detail row
 * per employee. For each employee, calculateSalary first derives the month's attendance-based
 * figures (base pay, overtime, shift subsidies, absence deduction and insurance), and then the
 * insert loop adds fixed subsidies, seniority pay, the meal fee, insurance and cumulative income
 * tax. The loop also writes the running yearly totals back to the employee's staff detail row.
 * Every write in the run shares one transaction, and any failed insert or update marks it
 * rollback-only.
 */
package com.lanrivel.finance.service.impl;

import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.domain.RzSpecialOverTime;
import com.lanrivel.attendance.mapper.RzAttendanceMapper;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.attendance.mapper.RzSpecialOverTimeMapper;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.finance.domain.RzSalaryDetail;
import com.lanrivel.finance.domain.RzSalaryStatistics;
import com.lanrivel.finance.mapper.RzSalaryDetailMapper;
import com.lanrivel.finance.mapper.RzSalaryStatisticsMapper;
import com.lanrivel.finance.service.IRzSalaryDetailService;
import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.mapper.RzHolidayMapper;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.mapper.RzRestaurantStatisticsMapper;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.domain.SysStaffDetail;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.mapper.SysStaffDetailMapper;
import com.lanrivel.system.mapper.SysStaffMapper;
import com.lanrivel.utils.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 员工薪资详细记录 业务层
 */
@Service
public class RzSalaryDetailServiceImpl implements IRzSalaryDetailService {

    /**
     * Detail rows are inserted once per employee, and the last row found for an employee supplies
     * the previous annual exemption amount and company name.
     */
    @Resource
    private RzSalaryDetailMapper rzSalaryDetailMapper;

    /**
     * One statistics row per month marks that payroll has been generated and blocks a second run
     * for that month.
     */
    @Resource
    private RzSalaryStatisticsMapper rzSalaryStatisticsMapper;

    @Resource
    private SysStaffMapper sysStaffMapper;

    @Resource
    private SysStaffDetailMapper sysStaffDetailMapper;

    @Resource
    private RzHolidayMapper rzHolidayMapper;

    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    @Resource
    private RzRestaurantStatisticsMapper rzRestaurantStatisticsMapper;

    @Resource
    private RzAttendanceMapper rzAttendanceMapper;

    /**
     * Used only to fill department names in selectRzSalaryDetailList.
     */
    @Resource
    private SysDeptMapper deptMapper;

    /**
     * Read only for staff paid monthly, where it supplies the overtime hours.
     */
    @Resource
    private RzSpecialOverTimeMapper rzSpecialOverTimeMapper;

    /**
     * 查询员工薪资详细记录
     * @param id 员工薪资详细记录ID
     * @return 员工薪资详细记录
     */
    @Override
    public RzSalaryDetail selectRzSalaryDetailById(Long id) {
        return rzSalaryDetailMapper.selectRzSalaryDetailById(id);
    }

    /**
     * 查询员工薪资详细记录列表
     * @param rzSalaryDetail 员工薪资详细记录
     * @return 员工薪资详细记录
     */
    @Override
    public List<RzSalaryDetail> selectRzSalaryDetailList(RzSalaryDetail rzSalaryDetail) {
        // The mapper does the filtering on the given example object; this method only adds the
        // department names afterwards.
        List<RzSalaryDetail> res_list = rzSalaryDetailMapper.selectRzSalaryDetailList(rzSalaryDetail);
        for (RzSalaryDetail salaryDetail : res_list) {
            // Makes one department lookup per row, so each row's deptId must resolve to a
            // department or getDeptName is called on null.
            salaryDetail.setDeptName(deptMapper.selectDeptById(salaryDetail.getDeptId()).getDeptName());
        }
        return res_list;
    }

    /**
     * 新增员工薪资详细记录
     * @param rzSalaryDetail 员工薪资详细记录
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult insertRzSalaryDetail(RzSalaryDetail rzSalaryDetail) {
        // The month is required because it drives the statistics check, the staff query, the
        // day-10 cutoff and every lookup per employee.
        if (StringUtils.isNull(rzSalaryDetail.getMonth())) {
            return AjaxResult.error("工资月份为不填项！！");
        }
        // 先判断本月是否已经生成工资：已经生成，则返回让先删除本月已经生成的工资
        RzSalaryStatistics rzSalaryStatistics = rzSalaryStatisticsMapper.selectRzSalaryStatisticsByMonth(rzSalaryDetail.getMonth());
        if (StringUtils.isNotNull(rzSalaryStatistics)) {
            return AjaxResult.error("本月工资已经生成，请删除后在重新进行！！");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(rzSalaryDetail.getMonth());
        // The calendar is moved one month past the salary month, and that later date is passed
        // before the salary month itself as the bounds of the staff query.
        calendar.add(Calendar.MONTH, 1);
        List<SysStaff> st_list = sysStaffMapper.querySysStaffListOfMonth(calendar.getTime(), rzSalaryDetail.getMonth());
        if (StringUtils.isNull(st_list)
                || st_list.size() == 0) {
            return AjaxResult.error("没有要计算工资的员工");
        }
        // 新增工资生成记录
        rzSalaryStatistics = new RzSalaryStatistics();
        rzSalaryStatistics.setMonth(rzSalaryDetail.getMonth());
        // The statistics row records the number of employees in the run before any pay is
        // calculated.
        rzSalaryStatistics.setNumber(st_list.size());
        rzSalaryStatistics.setDelFlag("0");
        // New runs start with the status string "待审核".
        rzSalaryStatistics.setStatus("待审核");
        rzSalaryStatistics.setCreateTime(new Date());
        rzSalaryStatistics.setCreateBy(SecurityUtils.getUsername());
        // The statistics row is inserted first, so a later rollback-only mark also undoes it.
        int result = rzSalaryStatisticsMapper.insertRzSalaryStatistics(rzSalaryStatistics);
        if (result < 1) {
            return AjaxResult.error();
        }
        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        // Builds day 10 of the salary month. This is the cutoff for the absence rule in
        // calculateSalary and the reference date for seniority. A parse failure is only printed
        // and leaves sbrq null.
        String str = sdfm.format(rzSalaryDetail.getMonth()) + "-10";
        Date sbrq = null;
        try {
            sbrq = sdfd.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 计算每个员工应该发的工资
        for (SysStaff sysStaff : st_list) {
            // A single rzSalaryDetail object is reused for every employee and inserted once per
            // loop, so every field it stores is set again for each employee.
            rzSalaryDetail.setStaffId(sysStaff.getUserId());
            rzSalaryDetail.setDeptId(sysStaff.getDeptId());
            rzSalaryDetail.setName(sysStaff.getName());
            rzSalaryDetail.setWbFlag(sysStaff.getCompanyName());
            // 计算工资
            SysStaffDetail salaryDetail = calculateSalary(sysStaff, rzSalaryDetail.getMonth(), sbrq);
            rzSalaryDetail.setMonthSalary(salaryDetail.getBasicSalary());
            rzSalaryDetail.setBasicSalary(salaryDetail.getBasicSalary());
            rzSalaryDetail.setAbsenteeismSalary(salaryDetail.getAbsenteeismSalary());
            rzSalaryDetail.setOvertimeSalary(salaryDetail.getOverWages());
            rzSalaryDetail.setNightSubsidies(salaryDetail.getNightShiftSubsidies());
            rzSalaryDetail.setDinnerSubsidies(salaryDetail.getDinnerSubsidies());
            rzSalaryDetail.setMiddleSubsidies(salaryDetail.getMiddleSubsidies());
            // A second read of the employee's staff detail. It supplies the fixed subsidies,
            // insurance amounts and running totals, and its running totals are written back after
            // the insert.
            SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(sysStaff.getUserId());
            // 全勤补贴，学历补贴，合同补贴，社保补贴
            rzSalaryDetail.setFullSubsidies(sysStaffDetail.getFullFrequentlySubsidies());
            rzSalaryDetail.setLevelSubsidies(sysStaffDetail.getLevelOfEducationSubsidies());
            rzSalaryDetail.setContractSubsidies(sysStaffDetail.getContractSubsidies());
            rzSalaryDetail.setSocialSubsidies(sysStaffDetail.getSocialSecuritySubsidies());
            // Other subsidies and the fixed allowance are stored together in one field.
            rzSalaryDetail.setSubsidyOrBonus(sysStaffDetail.getOtherSubsidies().add(sysStaffDetail.getFixedAllowance()));
            // 带薪假补贴：（学历补贴+合同补贴+工龄补贴+社保补贴） * 带薪假补贴（缺勤补贴）
            rzSalaryDetail.setAbsenteeismSubsidies(
                    sysStaffDetail.getLevelOfEducationSubsidies()
                    .add(sysStaffDetail.getContractSubsidies())
                    .add(sysStaffDetail.getSenioritySubsidies())
                    .add(sysStaffDetail.getSocialSecuritySubsidies())
                    .multiply(salaryDetail.getAbsenteeismSubsidies()));
            rzSalaryDetail.setDeductions(sysStaffDetail.getDeductions());
            //工龄计算开始
            int years = sbrq.getYear() - sysStaff.getEmploymentDate().getYear();
            int months = sbrq.getMonth() - sysStaff.getEmploymentDate().getMonth();
            int days = sbrq.getDate() - sysStaff.getEmploymentDate().getDate(); //入职当天也算满勤
            // A year is taken back when the anniversary has not yet come by day 10. For example,
            // someone hired on the 15th of the same month three years earlier gets months = 0 and
            // days = 10 − 15 = −5, so years drops from 3 to 2.
            if ( months < 0 ) years--;
            if ( months == 0 && days < 0 ) years--;
            if ( years < 0 ) years = 0;  //本月10号之后入职的，还没有工龄
            // Seniority pay is the per-year subsidy times completed years, capped at 10 years.
            if (years > 10) {
                rzSalaryDetail.setSenioritySalary(sysStaffDetail.getSenioritySubsidies().multiply(new BigDecimal("10.0")));
            } else {
                rzSalaryDetail.setSenioritySalary(sysStaffDetail.getSenioritySubsidies().multiply(new BigDecimal(years)));
            }
            //工龄计算结束

            // 获取用户本月的餐相关统计
            RzRestaurantStatistics rzRestaurantStatistics = rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsByUserIdAndDate(sysStaff.getUserId(), rzSalaryDetail.getMonth());
            // An employee with no restaurant statistics row for the month has no meal fee.
            rzSalaryDetail.setMealFee(StringUtils.isNull(rzRestaurantStatistics) ? new BigDecimal("0.00") : rzRestaurantStatistics.getPersonalSumConsumption());   //餐费
            // 总收入：月工资+加班工资+夜班补贴+晚餐补贴+全勤补贴+学历补贴+合同补贴+社保补贴+工龄工资+其他补贴或奖金-事假缺勤工资-餐费-带薪假补贴
            BigDecimal sum = rzSalaryDetail.getMonthSalary()
                    .add(rzSalaryDetail.getOvertimeSalary())
                    .add(rzSalaryDetail.getNightSubsidies())
                    .add(rzSalaryDetail.getDinnerSubsidies())
                    .add(rzSalaryDetail.getFullSubsidies())
                    .add(rzSalaryDetail.getLevelSubsidies())
                    .add(rzSalaryDetail.getContractSubsidies())
                    .add(rzSalaryDetail.getSocialSubsidies())
                    .add(rzSalaryDetail.getSenioritySalary())
                    .add(rzSalaryDetail.getSubsidyOrBonus())
                    .subtract(rzSalaryDetail.getAbsenteeismSalary())
                    .subtract(rzSalaryDetail.getMealFee())
                    .subtract(rzSalaryDetail.getAbsenteeismSubsidies());
            rzSalaryDetail.setSalary(sum);  //总收入
            // 个人缴纳
            rzSalaryDetail.setAccumulationFund(sysStaffDetail.getAccumulationFund());  // 公积金
            rzSalaryDetail.setUnemploymentInsurance(sysStaffDetail.getUnemploymentInsurance());  // 失业保险
            rzSalaryDetail.setMaternityInsurance(sysStaffDetail.getMaternityInsurance());  // 生育保险
            rzSalaryDetail.setMedicalInsurance(sysStaffDetail.getMedicalInsurance());  // 医疗保险
            rzSalaryDetail.setEndowmentInsurance(sysStaffDetail.getEndowmentInsurance());  // 养老保险
            rzSalaryDetail.setEmploymentInjuryInsurance(sysStaffDetail.getEmploymentInjuryInsurance());  // 工伤保险
            // The insurance amount paid on the employee's behalf comes from calculateSalary,
            // already scaled by the attendance ratio.
            rzSalaryDetail.setPayInsurance(salaryDetail.getCountInsurance());  // 代缴保险
            // 计算税前工资
            rzSalaryDetail.setSalaryBeforeTax(rzSalaryDetail.getSalary()
                    .subtract(rzSalaryDetail.getAccumulationFund())
                    .subtract(rzSalaryDetail.getUnemploymentInsurance())
                    .subtract(rzSalaryDetail.getMaternityInsurance())
                    .subtract(rzSalaryDetail.getMedicalInsurance())
                    .subtract(rzSalaryDetail.getEndowmentInsurance())
                    .subtract(rzSalaryDetail.getEmploymentInjuryInsurance())
                    .subtract(salaryDetail.getCountInsurance())
            );  // 税前工资
            // 设置年终奖免税额
            int curr_month = rzSalaryDetail.getMonth().getMonth();
            // The last stored row for the employee, which may come from any earlier month. It
            // drives the exemption carry-over and the company-change handling after the insert.
            RzSalaryDetail old_rzSalary = rzSalaryDetailMapper.selectRzSalaryDetailByStaffId(sysStaff.getUserId());
            if (curr_month == 11) {
                rzSalaryDetail.setAnnualExemptionAmount(new BigDecimal("5000.00"));  // 年终奖免税额
            } else {
                // The exemption restarts at 5000 when there is no earlier row, when the company
                // name has changed, when more than 365 days of millisecond difference separate the
                // two months, or when the earlier row's month index is below 11 and above the
                // current one. For example, an earlier index of 4 and a current index of 2 restart
                // it. Otherwise 5000 is added to the earlier row's amount.
                if (StringUtils.isNull(old_rzSalary)
                        || ! old_rzSalary.getWbFlag().equals(sysStaff.getCompanyName())
                        || ( rzSalaryDetail.getMonth().getTime() - old_rzSalary.getMonth().getTime()) / 1000 / 60 / 60 / 24 > 365
                        || ( old_rzSalary.getMonth().getMonth() < 11
                        && old_rzSalary.getMonth().getMonth() > rzSalaryDetail.getMonth().getMonth())
                ) {
                    rzSalaryDetail.setAnnualExemptionAmount(new BigDecimal("5000.00"));  // 年终奖免税额
                } else {
                    rzSalaryDetail.setAnnualExemptionAmount(new BigDecimal("5000.00").add(old_rzSalary.getAnnualExemptionAmount()));  // 年终奖免税额
                }
            }
            // 累计综合工资：员工信息详情表累计综合工资 + 本月税前工资
            rzSalaryDetail.setTotalWages(sysStaffDetail.getTotalWages().add(rzSalaryDetail.getSalaryBeforeTax()));
            // 特别扣除
            rzSalaryDetail.setSpecialDeduction(
                    (
                            sysStaffDetail.getChildrenEducation()
                            .add(sysStaffDetail.getSupportTheOld())
                            .add(sysStaffDetail.getHousingLoans())
                            .add(sysStaffDetail.getHousingRents())
                            .add(sysStaffDetail.getAdultEducation())
                            .add(sysStaffDetail.getTreatmentForSeriousDisease())
                    )
            );
            // Cumulative taxable income, floored at zero. For example, total wages of 60000, a
            // special deduction of 12000 and an exemption of 25000 give 23000.
            BigDecimal tax = rzSalaryDetail.getTotalWages()
                    .subtract(rzSalaryDetail.getSpecialDeduction())
                    .subtract(rzSalaryDetail.getAnnualExemptionAmount());
            if (tax.doubleValue() <= 0){
                rzSalaryDetail.setTaxableIncome(new BigDecimal("0.00"));  //累计应纳税所得额= 累计综合工资 - 特别扣除 - 年终奖免税额
            } else {
                rzSalaryDetail.setTaxableIncome(tax);  //累计应纳税所得额= 累计综合工资 - 特别扣除 - 年终奖免税额
            }
            // 计算纳税额：
            if (rzSalaryDetail.getTaxableIncome().doubleValue() > 0 && rzSalaryDetail.getTaxableIncome().doubleValue() <= 36000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.03"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("0"));
            } else if (rzSalaryDetail.getTaxableIncome().doubleValue() > 36000 && rzSalaryDetail.getTaxableIncome().doubleValue() <= 144000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.10"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("2520"));
            } else if (rzSalaryDetail.getTaxableIncome().doubleValue() > 144000 && rzSalaryDetail.getTaxableIncome().doubleValue() <= 300000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.20"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("16920"));
            } else if (rzSalaryDetail.getTaxableIncome().doubleValue() > 300000 && rzSalaryDetail.getTaxableIncome().doubleValue() <= 420000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.25"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("31920"));
            } else if (rzSalaryDetail.getTaxableIncome().doubleValue() > 420000 && rzSalaryDetail.getTaxableIncome().doubleValue() <= 660000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.30"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("52920"));
            } else if (rzSalaryDetail.getTaxableIncome().doubleValue() > 660000 && rzSalaryDetail.getTaxableIncome().doubleValue() <= 960000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.35"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("85920"));
            } else if (rzSalaryDetail.getTaxableIncome().doubleValue() > 960000) {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.45"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("181920"));
            } else {
                rzSalaryDetail.setTaxRate(new BigDecimal("0.00"));
                rzSalaryDetail.setSlowDownTheDeduction(new BigDecimal("0"));
            }
            // Outsourced staff skip income tax entirely: no tax payable, and the cumulative tax
            // stays their own.
            if ("外包".equals(sysStaff.getCompanyName())){
                // 实发工资：如果为外包的话则实发工资不用计算个税
                rzSalaryDetail.setNetPayroll(rzSalaryDetail.getSalaryBeforeTax());
                rzSalaryDetail.setTaxPayable(new BigDecimal("0.00"));
                rzSalaryDetail.setAggregatePersonalIncomeTax(sysStaffDetail.getAggregatePersonalIncomeTax());
            } else {
                // 如果税前工资大于5000，则按照标准
                if (rzSalaryDetail.getSalaryBeforeTax().doubleValue() > 5000) {
                    // Tax for this month is the cumulative tax on the cumulative income minus the
                    // tax already recorded. For example, 50000 × 0.10 − 2520 = 2480, and with 1800
                    // already paid this gives 680.
                    rzSalaryDetail.setTaxPayable(
                            rzSalaryDetail.getTaxableIncome().multiply(rzSalaryDetail.getTaxRate())
                            .subtract(rzSalaryDetail.getSlowDownTheDeduction())
                            .subtract(sysStaffDetail.getAggregatePersonalIncomeTax())
                    );
                    // A negative result, which happens when earlier months covered more than the
                    // current band implies, is clamped to zero.
                    if (rzSalaryDetail.getTaxPayable().doubleValue() <= 0){
                        rzSalaryDetail.setTaxPayable(new BigDecimal("0.00"));
                    }
                } else {
                    // Also zeroes the stored taxable income. The month's before-tax pay has still
                    // been added to totalWages, which is written back to the staff detail below.
                    rzSalaryDetail.setTaxableIncome(new BigDecimal("0.00"));  //累计应纳税所得额 = 0
                    rzSalaryDetail.setTaxPayable(new BigDecimal("0.00"));  //个税 = 0
                }
                rzSalaryDetail.setNetPayroll(
                        rzSalaryDetail.getSalaryBeforeTax()
                                .subtract(rzSalaryDetail.getTaxPayable())
                );  //实发工资
                // The running tax total saved back to the staff detail is the previous total plus
                // this month's tax.
                rzSalaryDetail.setAggregatePersonalIncomeTax(
                        sysStaffDetail.getAggregatePersonalIncomeTax()
                        .add(rzSalaryDetail.getTaxPayable())
                ); //本月工资条修改后，累计个人所得税也要修改
            }
            // Audit fields and delFlag are set last because the same object is reused for every
            // employee.
            rzSalaryDetail.setCreateTime(DateUtils.getNowDate());
            rzSalaryDetail.setDelFlag("0");
            rzSalaryDetail.setCreateBy(SecurityUtils.getUsername());
            result = rzSalaryDetailMapper.insertRzSalaryDetail(rzSalaryDetail);
            if (result < 1) {
                // A failed insert marks the whole transaction rollback-only, so the statistics row
                // and the rows already written for earlier employees are undone as well.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return AjaxResult.error();
            }
            // A change of company name since the last stored row starts fresh running totals. The
            // old staff detail row is soft-deleted and a copy is inserted with a null id.
            if (! StringUtils.isNull(old_rzSalary)
                    && ! old_rzSalary.getWbFlag().equals(sysStaff.getCompanyName())) {
                // The soft delete is written before the running fields are changed, so the old row
                // keeps its previous totals. The result of this update is overwritten and never
                // checked.
                sysStaffDetail.setDelFlag("1");
                result = sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
                // 将动态修改的数据再次保存到员工信息详情中
                sysStaffDetail.setAggregatePersonalIncomeTax(rzSalaryDetail.getTaxPayable());
                sysStaffDetail.setSpecialDeduction(rzSalaryDetail.getSpecialDeduction());
                sysStaffDetail.setTotalWages(rzSalaryDetail.getSalaryBeforeTax());
                sysStaffDetail.setId(null);
                result = sysStaffDetailMapper.insertSysStaffDetail(sysStaffDetail);
                if (result < 1) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return AjaxResult.error();
                }
            } else {
                // 将动态修改的数据再次保存到员工信息详情中
                sysStaffDetail.setAggregatePersonalIncomeTax(rzSalaryDetail.getAggregatePersonalIncomeTax());
                // In the normal case the special deduction accumulates, while total wages and
                // cumulative tax take the already-summed values from the detail row.
                sysStaffDetail.setSpecialDeduction(sysStaffDetail.getSpecialDeduction().add(rzSalaryDetail.getSpecialDeduction()));
                sysStaffDetail.setTotalWages(rzSalaryDetail.getTotalWages());
                result = sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
                if (result < 1) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return AjaxResult.error();
                }
            }
        }
        return AjaxResult.success();
    }

    /**
     * Builds per-month pay figures on the employee's staff detail record and returns it; the
     * record is never saved: the run loads the stored row afresh for the running totals
     * (selectSysStaffDetailByStaffId flushes the session cache). The date argument is the day-10
     * cutoff.
     */
    private SysStaffDetail calculateSalary(SysStaff sysStaff, Date month, Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        // Starts from the number of days in the salary month's year, 365 or 366.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        // Loads every holiday with a null filter, and the loop keeps only those in the salary
        // month.
        List<RzHoliday> h_list = rzHolidayMapper.selectRzHolidayList(null);
        try {
            String start = sdfm.format(month).split("-")[0] + "-01-01";
            // For example, a 365-day year with 52 Sundays leaves 313, and each special-flag
            // holiday in the month adds one. The result is used only by the monthly-salary absence
            // rate.
            String end = sdfm.format(month).split("-")[0] + "-12-31";
            // Removes the count DateUtil.countDayOfWeek returns for the whole calendar year; its end is
            // exclusive, so it is given 1 January of the next year. Parse failures are only
            // printed, leaving days at the full-year count.
            days = days - DateUtil.countDayOfWeek(sdfd.parse(start), DateUtils.addDays(sdfd.parse(end), 1), Calendar.SUNDAY);
            for (RzHoliday rzHoliday : h_list) {
                // Special-flag holidays from the first to the last day of the salary month are
                // counted. Each matching holiday adds one day back.
                if (! rzHoliday.getHoliday().before(sdfd.parse(sdfm.format(month)+"-01"))
                        && ! rzHoliday.getHoliday().after(sdfd.parse(sdfm.format(month) + "-" + calendar.getActualMaximum(Calendar.DATE)))
                        && "1".equals(rzHoliday.getSpecialFlag())) {
                    days +=1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loaded record is changed in place and returned. Its stored per-unit rates are
        // replaced by this month's amounts.
        SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(sysStaff.getUserId());
        BigDecimal bfb = new BigDecimal("0.00");  //缺勤系数
        // 获取用户本月的考勤相关统计
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(sysStaff.getUserId(), month);
        // 如果10号之前入职的，在发本月工资的时候需要按照缺勤小时数计算
        if (sysStaff.getEmploymentDate().before(date)) {
            BigDecimal b = rzAttendanceStatistical.getAbsenteeism().divide(new BigDecimal("4"));
            bfb = b.multiply(new BigDecimal("0.05"));
            sysStaffDetail.setAbsenteeismSubsidies(bfb);
        } else {
            sysStaffDetail.setAbsenteeismSubsidies(new BigDecimal("1.00"));
        }
        // 夜班补贴：夜班次数*夜班补贴
        sysStaffDetail.setNightShiftSubsidies(sysStaffDetail.getNightShiftSubsidies().multiply(new BigDecimal(rzAttendanceStatistical.getNightNumber().longValue())));
        // 晚餐补贴：夜班次数*晚餐补贴
        sysStaffDetail.setDinnerSubsidies(sysStaffDetail.getDinnerSubsidies().multiply(new BigDecimal(rzAttendanceStatistical.getNightNumber().longValue())));
        // 判断是否开通了打卡功能：没有开通则基础工资就为员工的月基本工资
        if ("否".equals( sysStaff.getClockIn())){
            return sysStaffDetail;
        }
        // Only the partial-ratio branches below use these daily records.
        List<RzAttendance> att_list = rzAttendanceMapper.queryMonthAttendanceByStaffId(sysStaff.getUserId(), month);
        // 基本工资：日薪大于0
        if (sysStaffDetail.getDailyWage().doubleValue() > 0) {
            // Sets the calendar to the first day of the next month; a ratio date after it means the
            // whole salary month is paid at 80%.
            calendar.setTime(DateUtils.addMonths(month, 1));
            // A ratio date before the salary month means full pay. For example, a daily wage of
            // 200 gives 25.00 per hour, and 160 real plus 20 overtime hours give 4500.
            if (sysStaff.getWagesRatioDate().before(month)){
                // 工资系数为0，则按照实际考勤和加班天数来计算工资(计薪日直接除8小时)
                sysStaffDetail.setBasicSalary(sysStaffDetail.getDailyWage().divide(new BigDecimal("8.0"),2,RoundingMode.HALF_UP)
                        .multiply(rzAttendanceStatistical.getRealAttendance().add(rzAttendanceStatistical.getWorkOvertimeNumber())));
            } else if (sysStaff.getWagesRatioDate().after(calendar.getTime())) {
                // 否则按照80%来计价
                sysStaffDetail.setBasicSalary(sysStaffDetail.getDailyWage().divide(new BigDecimal("8.0"),2,RoundingMode.HALF_UP)
                        .multiply(rzAttendanceStatistical.getRealAttendance().add(rzAttendanceStatistical.getWorkOvertimeNumber())).multiply(new BigDecimal("0.80")));
            } else {
                // 否则按照部分ratio系数来计算基本工资
                BigDecimal att_work = new BigDecimal("0.0");  //真实考勤小时
                // Sums the worked hours of days strictly before the ratio date, and only those
                // hours lose 20%. For example, 80 hours at 25.00 cost 400, so 4500 becomes 4100.
                for (RzAttendance rzAttendance : att_list) {
                    if (rzAttendance.getAttendanceDate().before(sysStaff.getWagesRatioDate())) {
                        att_work = att_work.add(rzAttendance.getWorkSum());
                    }
                }
                BigDecimal work = sysStaffDetail.getDailyWage().divide(new BigDecimal("8.0"),2,RoundingMode.HALF_UP)
                        .multiply(att_work).multiply(new BigDecimal("0.20"));  // 扣除20%的工资
                sysStaffDetail.setBasicSalary(sysStaffDetail.getDailyWage().divide(new BigDecimal("8.0"),2,RoundingMode.HALF_UP)
                        .multiply(rzAttendanceStatistical.getRealAttendance().add(rzAttendanceStatistical.getWorkOvertimeNumber())).subtract(work));
            }
            // Overtime pay is the rounded hourly rate times the overtime hours.
            sysStaffDetail.setOverWages(sysStaffDetail.getDailyWage().divide(new BigDecimal("8.0"),2,RoundingMode.HALF_UP)
                    .multiply(rzAttendanceStatistical.getWorkOvertimeNumber()));
            sysStaffDetail.setAbsenteeismSalary(new BigDecimal("0.00"));  //一般来说，计件的是不算事假扣的
            // 中班补贴：中班记录*中班补贴
            sysStaffDetail.setMiddleSubsidies(sysStaffDetail.getMiddleSubsidies().multiply(new BigDecimal(rzAttendanceStatistical.getMiddleShiftNumber().longValue())));
        }
        // 基本工资：小时工资大于0
        if (sysStaffDetail.getHoursSalary().doubleValue() > 0) {
            calendar.setTime(DateUtils.addMonths(month, 1));
            if (sysStaff.getWagesRatioDate().before(month)){
                // 工资系数为0，则按照实际考勤和加班天数来计算工资
                sysStaffDetail.setBasicSalary(sysStaffDetail.getHoursSalary()
                        .multiply(rzAttendanceStatistical.getRealAttendance().add(rzAttendanceStatistical.getWorkOvertimeNumber())));
            } else if (sysStaff.getWagesRatioDate().after(calendar.getTime())) {
                // 否则按照80%来计价
                sysStaffDetail.setBasicSalary(sysStaffDetail.getHoursSalary()
                        .multiply(rzAttendanceStatistical.getRealAttendance().add(rzAttendanceStatistical.getWorkOvertimeNumber()))
                        .multiply(new BigDecimal("0.80")));
            } else {
                // 否则按照部分ratio系数来计算基本工资
                BigDecimal att_work = new BigDecimal("0.0");  //真实考勤小时
                for (RzAttendance rzAttendance : att_list) {
                    if (rzAttendance.getAttendanceDate().before(sysStaff.getWagesRatioDate())) {
                        att_work = att_work.add(rzAttendance.getWorkSum());
                    }
                }
                // Same 20% cut as the daily branch, using the hourly salary directly with no
                // rounding step.
                BigDecimal work = sysStaffDetail.getHoursSalary().multiply(att_work).multiply(new BigDecimal("0.20"));  // 扣除20%的工资
                sysStaffDetail.setBasicSalary(sysStaffDetail.getHoursSalary()
                        .multiply(rzAttendanceStatistical.getRealAttendance()
                                .add(rzAttendanceStatistical.getWorkOvertimeNumber())).subtract(work));
            }
            // Overtime pay is the hourly salary times the overtime hours.
            sysStaffDetail.setOverWages(sysStaffDetail.getHoursSalary().multiply(rzAttendanceStatistical.getWorkOvertimeNumber()));
            sysStaffDetail.setAbsenteeismSalary(new BigDecimal("0.00"));  //一般来说，计件的是不算事假扣的
            // 中班补贴：中班记录*中班补贴
            sysStaffDetail.setMiddleSubsidies(sysStaffDetail.getMiddleSubsidies().multiply(new BigDecimal(rzAttendanceStatistical.getMiddleShiftNumber().longValue())));
        }
        // The monthly branch is only for staff paid neither by the day nor by the hour, whose pay
        // the branches above have already set.
        if (sysStaffDetail.getDailyWage().doubleValue() <= 0 && sysStaffDetail.getHoursSalary().doubleValue() <= 0
                && (sysStaffDetail.getBasicSalary().doubleValue() > 0 || sysStaffDetail.getJobsSalary().longValue() > 0L)) {
            calendar.setTime(DateUtils.addMonths(month, 1));
            if (sysStaff.getWagesRatioDate().before(month)){
                // A ratio date before the month means the full base plus jobs salary.
                sysStaffDetail.setBasicSalary(sysStaffDetail.getBasicSalary().add(sysStaffDetail.getJobsSalary()));
            } else if (sysStaff.getWagesRatioDate().after(calendar.getTime())) {
                // The rate per hour is base plus jobs salary over the due attendance hours, which
                // must be non-zero or divide throws ArithmeticException. For example, 6000 / 174 =
                // 34.48, then × 160 real hours × 0.80 = 4413.44.
                BigDecimal hourlyPay = sysStaffDetail.getBasicSalary().add(sysStaffDetail.getJobsSalary()).divide(rzAttendanceStatistical.getShouldAttendance(), 2, RoundingMode.HALF_UP);
                sysStaffDetail.setBasicSalary(hourlyPay.multiply(rzAttendanceStatistical.getRealAttendance()).multiply(new BigDecimal("0.80")));
            } else {
                // 否则按照部分ratio系数来计算基本工资
                BigDecimal att_work = new BigDecimal("0.0");  //真实考勤小时
                for (RzAttendance rzAttendance : att_list) {
                    if (rzAttendance.getAttendanceDate().before(sysStaff.getWagesRatioDate())) {
                        att_work = att_work.add(rzAttendance.getWorkSum());
                    }
                }
                BigDecimal work = sysStaffDetail.getBasicSalary().add(sysStaffDetail.getJobsSalary())
                        .divide(rzAttendanceStatistical.getShouldAttendance(), 2, RoundingMode.HALF_UP)
                        .multiply(att_work).multiply(new BigDecimal("0.20"));  // 扣除20%的工资
                // The hours before the ratio date are charged 20% at the due-hour rate.
                sysStaffDetail.setBasicSalary(sysStaffDetail.getBasicSalary().add(sysStaffDetail.getJobsSalary()).subtract(work));
            }
            // 计算出每小时工资
            // 事假扣费：事假缺勤小时数 * 小时工资
            BigDecimal hourlyWage = sysStaffDetail.getBasicSalary().multiply(new BigDecimal("11.00")).add(sysStaffDetail.getBasicSalary().multiply(new BigDecimal("0.80"))).divide(new BigDecimal(days).multiply(new BigDecimal("8.00")),2, RoundingMode.HALF_UP);
            // The absence deduction is that rate times the missing hours. For example, 8 missing
            // hours at 23.56 give 188.48.
            sysStaffDetail.setAbsenteeismSalary(hourlyWage.multiply(rzAttendanceStatistical.getShouldAttendance().subtract(rzAttendanceStatistical.getRealAttendance())));
            // Monthly staff get no middle-shift subsidy.
            sysStaffDetail.setMiddleSubsidies(new BigDecimal("0.00"));

            // Overtime for monthly staff is paid only through a special overtime row, priced at
            // the same hourly rate as absence.
            RzSpecialOverTime rSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(sysStaff.getUserId(), month);
            if (StringUtils.isNull(rSpecialOverTime)) {
                sysStaffDetail.setOverWages(new BigDecimal("0.00"));
            } else {
                sysStaffDetail.setOverWages(hourlyWage.multiply(rSpecialOverTime.getSickHours()));
            }
        }
        // 实际出勤占应出勤的比例
        BigDecimal baifenbi = rzAttendanceStatistical.getRealAttendance().divide(rzAttendanceStatistical.getShouldAttendance(),2,RoundingMode.HALF_UP);
        // 如果大于20%~40%则按照70的基数缴纳社保
        if (baifenbi.compareTo(new BigDecimal("0.20")) > 0 && baifenbi.compareTo(new BigDecimal("0.40")) <= 0) {
            sysStaffDetail.setCountInsurance(sysStaffDetail.getCountInsurance().multiply(new BigDecimal("0.70")));
        } else if (baifenbi.compareTo(new BigDecimal("0.40")) > 0 && baifenbi.compareTo(new BigDecimal("0.60")) <= 0) {
            sysStaffDetail.setCountInsurance(sysStaffDetail.getCountInsurance().multiply(new BigDecimal("0.50")));
        } else if (baifenbi.compareTo(new BigDecimal("0.60")) > 0) {
            sysStaffDetail.setCountInsurance(sysStaffDetail.getCountInsurance());
        } else {
            sysStaffDetail.setCountInsurance(new BigDecimal("0.00"));
        }
        return sysStaffDetail;
    }

    /**
     * 修改员工薪资详细记录
     * @param rzSalaryDetail 员工薪资详细记录
     * @return 结果
     */
    @Override
    public int updateRzSalaryDetail(RzSalaryDetail rzSalaryDetail) {
        // Only the audit fields are stamped here. Pay figures are saved exactly as given, with no
        // recalculation and no change to the staff detail running totals.
        rzSalaryDetail.setUpdateTime(DateUtils.getNowDate());
        rzSalaryDetail.setUpdateBy(SecurityUtils.getUsername());
        return rzSalaryDetailMapper.updateRzSalaryDetail(rzSalaryDetail);
    }

    /**
     * 删除员工薪资详细记录
     * @param id 需要删除的员工薪资详细记录ID
     * @return 结果
     */
    @Override
    public int deleteRzSalaryDetailById(Long id) {
        // A soft delete is done through the update mapper. If the lookup yields null, the next
        // line throws NullPointerException.
        RzSalaryDetail rzSalaryDetail = rzSalaryDetailMapper.selectRzSalaryDetailById(id);
        // Only this row is flagged. The month's statistics row and the staff detail running totals
        // are left untouched.
        rzSalaryDetail.setDelFlag("1");
        rzSalaryDetail.setUpdateTime(DateUtils.getNowDate());
        rzSalaryDetail.setUpdateBy(SecurityUtils.getUsername());
        return rzSalaryDetailMapper.updateRzSalaryDetail(rzSalaryDetail);
    }

    @Override
    public List<RzSalaryDetail> selectSalaryDetailByDeptId(Long deptId, Date date) {
        // The department and date filter is applied in the mapper. Unlike
        // selectRzSalaryDetailList, no department names are filled in.
        return rzSalaryDetailMapper.selectSalaryDetailByDeptId(deptId, date);
    }

    @Override
    public List<RzSalaryDetail> selectSalaryDetailByWbFlag(String wbFlag, Date date) {
        // wbFlag holds the company name copied onto each row during payroll generation.
        return rzSalaryDetailMapper.selectSalaryDetailByWbFlag(wbFlag, date);
    }
}
