/*
 * Holds one staff member's salary for one month as a plain data carrier: identity and department
 * fields, then earning, deduction, insurance and tax amounts as BigDecimal, then remarks and
 * delFlag. The class does no arithmetic, so totals such as salary, salaryBeforeTax and netPayroll
 * are stored as given and nothing here keeps them consistent with their parts. Fields carrying
 * @Excel name a spreadsheet column; id, deptId and delFlag carry none. month is written to JSON
 * and to its column as yyyy-MM, dropping day and time.
 */
package com.lanrivel.finance.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

//月工资表

public class RzSalaryDetail extends BaseEntity {
    /**
     * Fixed serialization version; because it is declared, Java serialization treats streams
     * written before a field change as compatible and fills new fields with defaults instead of
     * rejecting them.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /** 员工ID */
    @Excel(name = "员工ID")
    private Long staffId;

    /** 员工姓名 */
    @Excel(name = "员工姓名")
    private String name;

    /** 工资月份 */
    @JsonFormat(pattern = "yyyy-MM")
    @Excel(name = "工资月份", width = 30, dateFormat = "yyyy-MM")
    private Date month;

    /**
     * 所属公司 */
    @Excel(name = "所属公司")
    private String wbFlag;

    /** 部门ID */
    private Long deptId;
    /**
     * Department name is its own field beside deptId; setting one never changes the other, so a
     * caller that moves a record to another department must set both.
     */
    @Excel(name = "部门名称")
    private String deptName;

    /**
     * Monthly salary has a column but no doc comment; like every amount here it may be null and is
     * kept as the caller's BigDecimal, scale included.
     */
    @Excel(name = "月工资")
    private BigDecimal monthSalary;
    /** 基本工资 */
    @Excel(name = "基本工资")
    private BigDecimal basicSalary;

    /** 岗位工资 */
    @Excel(name = "岗位工资")
    private BigDecimal jobSalary;

    /** 日薪 */
    @Excel(name = "日薪")
    private BigDecimal dailyWage;

    /** 时薪 */
    @Excel(name = "时薪")
    private BigDecimal hoursSalary;

    /** 加班工资 */
    @Excel(name = "加班工资")
    private BigDecimal overtimeSalary;

    /** 学历补助 */
    @Excel(name = "学历补助")
    private BigDecimal levelSubsidies;

    /** 合同补助 */
    @Excel(name = "合同补助")
    private BigDecimal contractSubsidies;

    /** 工龄工资 */
    @Excel(name = "工龄工资")
    private BigDecimal senioritySalary;

    /** 社保补助 */
    @Excel(name = "社保补助")
    private BigDecimal socialSubsidies;

    /** 全勤奖 */
    @Excel(name = "全勤奖")
    private BigDecimal fullSubsidies;

    // 中班补助
    @Excel(name = "中班补助")
    private BigDecimal middleSubsidies;
    /** 夜班补助 */
    @Excel(name = "夜班补助")
    private BigDecimal nightSubsidies;

    /** 夜餐补助 */
    @Excel(name = "夜餐补助")
    private BigDecimal dinnerSubsidies;

    /** 其他补助 */
    @Excel(name = "其他补助")
    private BigDecimal subsidyOrBonus;

    /** 缺勤扣款 */
    @Excel(name = "缺勤扣款")
    private BigDecimal absenteeismSalary;

    /** 补助扣款 */
    @Excel(name = "补助扣款")
    private BigDecimal absenteeismSubsidies;

    /** 餐费扣款 */
    @Excel(name = "餐费扣款")
    private BigDecimal mealFee;

    /** 其他扣款 */
    @Excel(name = "其他扣款")
    private BigDecimal deductions;

    /** 应发工资 */
    @Excel(name = "应发工资")
    private BigDecimal salary;

    /** 代缴保险 */
    @Excel(name = "代缴保险")
    private BigDecimal payInsurance;

    /** 养老保险 */
    @Excel(name = "养老保险")
    private BigDecimal endowmentInsurance;

    /** 医疗保险 */
    @Excel(name = "医疗保险")
    private BigDecimal medicalInsurance;

    /** 工伤保险 */
    @Excel(name = "工伤保险")
    private BigDecimal employmentInjuryInsurance;

    /** 生育保险 */
    @Excel(name = "生育保险")
    private BigDecimal maternityInsurance;

    /** 失业保险 */
    @Excel(name = "失业保险")
    private BigDecimal unemploymentInsurance;

    /** 公积金 */
    @Excel(name = "公积金")
    private BigDecimal accumulationFund;

    /** 税前工资 */
    @Excel(name = "税前工资")
    private BigDecimal salaryBeforeTax;

    /** 累计已发工资 */
    @Excel(name = "累计已发工资")
    private BigDecimal totalWages;

    /** 年度免征额 */
    @Excel(name = "年度免征额")
    private BigDecimal annualExemptionAmount;

    /** 累计专项附加扣除 */
    @Excel(name = "累计专项附加扣除")
    private BigDecimal specialDeduction;

    /** 应纳税所得额 */
    @Excel(name = "应纳税所得额")
    private BigDecimal taxableIncome;

    /** 税率 */
    @Excel(name = "税率")
    private BigDecimal taxRate;

    /** 速算扣除数 */
    @Excel(name = "速算扣除数")
    private BigDecimal slowDownTheDeduction;

    /** 累计已缴税额 */
    @Excel(name = "累计已缴税额")
    private BigDecimal aggregatePersonalIncomeTax;

    /** 本月应缴个税 */
    @Excel(name = "本月应缴个税")
    private BigDecimal taxPayable;

    /** 实发工资 */
    @Excel(name = "实发工资")
    private BigDecimal netPayroll;

    /** 备注 */
    @Excel(name = "备注")
    private String remarks;


    /**
     * Plain string with no column; nothing in this class checks which values it takes.
     */
    private String delFlag;

    /**
     * Amount accessors store and return the reference unchanged, with no copying or rounding, so
     * the scale the caller used is kept: 5000 and 5000.00 stay distinct values and show up as
     * given in output.
     */
    public BigDecimal getMonthSalary() {
        return monthSalary;
    }

    public void setMonthSalary(BigDecimal monthSalary) {
        this.monthSalary = monthSalary;
    }

    /**
     * Middle-shift subsidy is held apart from nightSubsidies and dinnerSubsidies; setting one
     * leaves the others untouched.
     */
    public BigDecimal getMiddleSubsidies() {
        return middleSubsidies;
    }

    public void setMiddleSubsidies(BigDecimal middleSubsidies) {
        this.middleSubsidies = middleSubsidies;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }
    public void setStaffId(Long staffId)
    {
        this.staffId = staffId;
    }

    public Long getStaffId()
    {
        return staffId;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
    /**
     * Stores the caller's Date instance itself; since Date is mutable, a later setTime on that
     * instance changes this record's month too.
     */
    public void setMonth(Date month)
    {
        this.month = month;
    }

    /**
     * Returns the stored instance, so changes made through it change this record; the full
     * timestamp is kept even though JSON and the spreadsheet show only year and month, so a
     * mid-month time is held whole but rendered as year-month.
     */
    public Date getMonth()
    {
        return month;
    }
    public void setWbFlag(String wbFlag)
    {
        this.wbFlag = wbFlag;
    }

    public String getWbFlag()
    {
        return wbFlag;
    }
    public void setDeptId(Long deptId)
    {
        this.deptId = deptId;
    }

    public Long getDeptId()
    {
        return deptId;
    }
    /**
     * None of the amount setters checks sign or range, so a negative or null value is stored as
     * given.
     */
    public void setBasicSalary(BigDecimal basicSalary)
    {
        this.basicSalary = basicSalary;
    }

    public BigDecimal getBasicSalary()
    {
        return basicSalary;
    }
    public void setJobSalary(BigDecimal jobSalary)
    {
        this.jobSalary = jobSalary;
    }

    public BigDecimal getJobSalary()
    {
        return jobSalary;
    }
    /**
     * dailyWage and hoursSalary are set independently; neither setter derives one from the other
     * or from monthSalary.
     */
    public void setDailyWage(BigDecimal dailyWage)
    {
        this.dailyWage = dailyWage;
    }

    public BigDecimal getDailyWage()
    {
        return dailyWage;
    }
    public void setHoursSalary(BigDecimal hoursSalary)
    {
        this.hoursSalary = hoursSalary;
    }

    public BigDecimal getHoursSalary()
    {
        return hoursSalary;
    }
    public void setOvertimeSalary(BigDecimal overtimeSalary)
    {
        this.overtimeSalary = overtimeSalary;
    }

    public BigDecimal getOvertimeSalary()
    {
        return overtimeSalary;
    }
    public void setLevelSubsidies(BigDecimal levelSubsidies)
    {
        this.levelSubsidies = levelSubsidies;
    }

    public BigDecimal getLevelSubsidies()
    {
        return levelSubsidies;
    }
    public void setContractSubsidies(BigDecimal contractSubsidies)
    {
        this.contractSubsidies = contractSubsidies;
    }

    public BigDecimal getContractSubsidies()
    {
        return contractSubsidies;
    }
    public void setSenioritySalary(BigDecimal senioritySalary)
    {
        this.senioritySalary = senioritySalary;
    }

    public BigDecimal getSenioritySalary()
    {
        return senioritySalary;
    }
    public void setSocialSubsidies(BigDecimal socialSubsidies)
    {
        this.socialSubsidies = socialSubsidies;
    }

    public BigDecimal getSocialSubsidies()
    {
        return socialSubsidies;
    }
    public void setFullSubsidies(BigDecimal fullSubsidies)
    {
        this.fullSubsidies = fullSubsidies;
    }

    public BigDecimal getFullSubsidies()
    {
        return fullSubsidies;
    }
    public void setNightSubsidies(BigDecimal nightSubsidies)
    {
        this.nightSubsidies = nightSubsidies;
    }

    public BigDecimal getNightSubsidies()
    {
        return nightSubsidies;
    }
    public void setDinnerSubsidies(BigDecimal dinnerSubsidies)
    {
        this.dinnerSubsidies = dinnerSubsidies;
    }

    public BigDecimal getDinnerSubsidies()
    {
        return dinnerSubsidies;
    }
    public void setSubsidyOrBonus(BigDecimal subsidyOrBonus)
    {
        this.subsidyOrBonus = subsidyOrBonus;
    }

    public BigDecimal getSubsidyOrBonus()
    {
        return subsidyOrBonus;
    }
    public void setAbsenteeismSalary(BigDecimal absenteeismSalary)
    {
        this.absenteeismSalary = absenteeismSalary;
    }

    public BigDecimal getAbsenteeismSalary()
    {
        return absenteeismSalary;
    }
    public void setAbsenteeismSubsidies(BigDecimal absenteeismSubsidies)
    {
        this.absenteeismSubsidies = absenteeismSubsidies;
    }

    public BigDecimal getAbsenteeismSubsidies()
    {
        return absenteeismSubsidies;
    }
    public void setMealFee(BigDecimal mealFee)
    {
        this.mealFee = mealFee;
    }

    public BigDecimal getMealFee()
    {
        return mealFee;
    }
    public void setDeductions(BigDecimal deductions)
    {
        this.deductions = deductions;
    }

    public BigDecimal getDeductions()
    {
        return deductions;
    }
    /**
     * salary is not computed here from the earning and deduction fields; whatever the caller sets
     * is what is stored and exported.
     */
    public void setSalary(BigDecimal salary)
    {
        this.salary = salary;
    }

    public BigDecimal getSalary()
    {
        return salary;
    }
    public void setPayInsurance(BigDecimal payInsurance)
    {
        this.payInsurance = payInsurance;
    }

    public BigDecimal getPayInsurance()
    {
        return payInsurance;
    }
    public void setEndowmentInsurance(BigDecimal endowmentInsurance)
    {
        this.endowmentInsurance = endowmentInsurance;
    }

    public BigDecimal getEndowmentInsurance()
    {
        return endowmentInsurance;
    }
    public void setMedicalInsurance(BigDecimal medicalInsurance)
    {
        this.medicalInsurance = medicalInsurance;
    }

    public BigDecimal getMedicalInsurance()
    {
        return medicalInsurance;
    }
    public void setEmploymentInjuryInsurance(BigDecimal employmentInjuryInsurance)
    {
        this.employmentInjuryInsurance = employmentInjuryInsurance;
    }

    public BigDecimal getEmploymentInjuryInsurance()
    {
        return employmentInjuryInsurance;
    }
    public void setMaternityInsurance(BigDecimal maternityInsurance)
    {
        this.maternityInsurance = maternityInsurance;
    }

    public BigDecimal getMaternityInsurance()
    {
        return maternityInsurance;
    }
    public void setUnemploymentInsurance(BigDecimal unemploymentInsurance)
    {
        this.unemploymentInsurance = unemploymentInsurance;
    }

    public BigDecimal getUnemploymentInsurance()
    {
        return unemploymentInsurance;
    }
    public void setAccumulationFund(BigDecimal accumulationFund)
    {
        this.accumulationFund = accumulationFund;
    }

    public BigDecimal getAccumulationFund()
    {
        return accumulationFund;
    }
    /**
     * salaryBeforeTax is likewise a stored value, not derived from salary and the insurance
     * fields.
     */
    public void setSalaryBeforeTax(BigDecimal salaryBeforeTax)
    {
        this.salaryBeforeTax = salaryBeforeTax;
    }

    public BigDecimal getSalaryBeforeTax()
    {
        return salaryBeforeTax;
    }
    public void setTotalWages(BigDecimal totalWages)
    {
        this.totalWages = totalWages;
    }

    public BigDecimal getTotalWages()
    {
        return totalWages;
    }
    /**
     * The tax fields from here through taxPayable are separate stored values; no tax is computed
     * in this class.
     */
    public void setAnnualExemptionAmount(BigDecimal annualExemptionAmount)
    {
        this.annualExemptionAmount = annualExemptionAmount;
    }

    public BigDecimal getAnnualExemptionAmount()
    {
        return annualExemptionAmount;
    }
    public void setSpecialDeduction(BigDecimal specialDeduction)
    {
        this.specialDeduction = specialDeduction;
    }

    public BigDecimal getSpecialDeduction()
    {
        return specialDeduction;
    }
    public void setTaxableIncome(BigDecimal taxableIncome)
    {
        this.taxableIncome = taxableIncome;
    }

    public BigDecimal getTaxableIncome()
    {
        return taxableIncome;
    }
    /**
     * taxRate has no fixed form in this class, so whether a rate of three percent is held as 3 or
     * 0.03 depends on the code that fills it.
     */
    public void setTaxRate(BigDecimal taxRate)
    {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxRate()
    {
        return taxRate;
    }
    public void setSlowDownTheDeduction(BigDecimal slowDownTheDeduction)
    {
        this.slowDownTheDeduction = slowDownTheDeduction;
    }

    public BigDecimal getSlowDownTheDeduction()
    {
        return slowDownTheDeduction;
    }
    public void setAggregatePersonalIncomeTax(BigDecimal aggregatePersonalIncomeTax)
    {
        this.aggregatePersonalIncomeTax = aggregatePersonalIncomeTax;
    }

    public BigDecimal getAggregatePersonalIncomeTax()
    {
        return aggregatePersonalIncomeTax;
    }
    public void setTaxPayable(BigDecimal taxPayable)
    {
        this.taxPayable = taxPayable;
    }

    public BigDecimal getTaxPayable()
    {
        return taxPayable;
    }
    /**
     * netPayroll is stored as given and is not derived from salaryBeforeTax and taxPayable here.
     */
    public void setNetPayroll(BigDecimal netPayroll)
    {
        this.netPayroll = netPayroll;
    }

    public BigDecimal getNetPayroll()
    {
        return netPayroll;
    }
    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public String getRemarks()
    {
        return remarks;
    }
    /**
     * Accepts any string, null included.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with commons-lang ToStringBuilder in MULTI_LINE_STYLE, one
        // name=value per line, ending with createBy, createTime, updateBy and updateTime from
        // BaseEntity.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("name", getName())
                .append("month", getMonth())
                .append("wbFlag", getWbFlag())
                .append("deptId", getDeptId())
                .append("basicSalary", getBasicSalary())
                .append("jobSalary", getJobSalary())
                .append("dailyWage", getDailyWage())
                .append("hoursSalary", getHoursSalary())
                .append("overtimeSalary", getOvertimeSalary())
                .append("levelSubsidies", getLevelSubsidies())
                .append("contractSubsidies", getContractSubsidies())
                .append("senioritySalary", getSenioritySalary())
                .append("socialSubsidies", getSocialSubsidies())
                .append("fullSubsidies", getFullSubsidies())
                .append("nightSubsidies", getNightSubsidies())
                .append("dinnerSubsidies", getDinnerSubsidies())
                .append("subsidyOrBonus", getSubsidyOrBonus())
                .append("absenteeismSalary", getAbsenteeismSalary())
                .append("absenteeismSubsidies", getAbsenteeismSubsidies())
                .append("mealFee", getMealFee())
                .append("deductions", getDeductions())
                .append("salary", getSalary())
                .append("payInsurance", getPayInsurance())
                .append("endowmentInsurance", getEndowmentInsurance())
                .append("medicalInsurance", getMedicalInsurance())
                .append("employmentInjuryInsurance", getEmploymentInjuryInsurance())
                .append("maternityInsurance", getMaternityInsurance())
                .append("unemploymentInsurance", getUnemploymentInsurance())
                .append("accumulationFund", getAccumulationFund())
                .append("salaryBeforeTax", getSalaryBeforeTax())
                .append("totalWages", getTotalWages())
                .append("annualExemptionAmount", getAnnualExemptionAmount())
                .append("specialDeduction", getSpecialDeduction())
                .append("taxableIncome", getTaxableIncome())
                .append("taxRate", getTaxRate())
                .append("slowDownTheDeduction", getSlowDownTheDeduction())
                .append("aggregatePersonalIncomeTax", getAggregatePersonalIncomeTax())
                .append("taxPayable", getTaxPayable())
                .append("netPayroll", getNetPayroll())
                .append("remarks", getRemarks())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
