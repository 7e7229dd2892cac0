/*
 * Holds one staff member's pay figures, keyed by its own id and linked to a staff record through
 * staffId. These cover wage rates, subsidies, meal spending, deductions, insurance and fund
 * amounts, special tax deductions, year-to-date totals, remarks and a delete flag. Fields marked
 * @Excel carry a spreadsheet column name; id, countInsurance, OverWages, the two absenteeism
 * amounts and delFlag have none. Every field starts null, and each accessor assigns or returns the
 * value unchanged with no checks, defaults or rounding, so callers must handle null amounts. The
 * creator and update fields printed by toString come from BaseEntity.
 */
package com.lanrivel.system.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 员工详情页对象
 */
public class SysStaffDetail extends BaseEntity {
    /**
     * Fixed version number used when instances are serialized; changing it makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 员工ID
     */
    @Excel(name = "员工ID")
    private Long staffId;

    /**
     * 基本工资
     */
    @Excel(name = "基本工资")
    private BigDecimal basicSalary;

    /**
     * 岗位工资
     */
    @Excel(name = "岗位工资")
    private BigDecimal jobsSalary;

    /**
     * 日薪
     */
    @Excel(name = "日薪")
    private BigDecimal dailyWage;

    /**
     * 时薪
     */
    @Excel(name = "时薪")
    private BigDecimal hoursSalary;

    /**
     * 全勤奖
     */
    @Excel(name = "全勤奖")
    private BigDecimal fullFrequentlySubsidies;

    /**
     * 学历补助
     */
    @Excel(name = "学历补助")
    private BigDecimal levelOfEducationSubsidies;

    /**
     * 合同补助
     */
    @Excel(name = "合同补助")
    private BigDecimal contractSubsidies;

    /**
     * 工龄补助
     */
    @Excel(name = "工龄补助")
    private BigDecimal senioritySubsidies;

    /**
     * 社保补助
     */
    @Excel(name = "社保补助")
    private BigDecimal socialSecuritySubsidies;

    /**
     * 中班补助
     */
    @Excel(name = "中班补助")
    private BigDecimal middleSubsidies;

    /**
     * 夜班补助
     */
    @Excel(name = "夜班补助")
    private BigDecimal nightShiftSubsidies;

    /**
     * 夜餐补助
     */
    @Excel(name = "夜餐补助")
    private BigDecimal dinnerSubsidies;

    /**
     * 固定补助
     */
    @Excel(name = "固定补助")
    private BigDecimal fixedAllowance;

    /**
     * 其他补助
     */
    @Excel(name = "其他补助")
    private BigDecimal otherSubsidies;

    /**
     * 早餐消费
     */
    @Excel(name = "早餐消费")
    private BigDecimal breakfastExpend;

    /**
     * 午餐消费
     */
    @Excel(name = "午餐消费")
    private BigDecimal lunchExpend;

    /**
     * 晚餐消费
     */
    @Excel(name = "晚餐消费")
    private BigDecimal supperExpend;

    /**
     * 离职扣款
     */
    @Excel(name = "离职扣款")
    private BigDecimal subsidyDeductMoney;

    /**
     * 其他扣款
     */
    @Excel(name = "其他扣款")
    private BigDecimal deductions;

    /**
     * 养老保险
     */
    @Excel(name = "养老保险")
    private BigDecimal endowmentInsurance;

    /**
     * 医疗保险
     */
    @Excel(name = "医疗保险")
    private BigDecimal medicalInsurance;

    /**
     * 工伤保险
     */
    @Excel(name = "工伤保险")
    private BigDecimal employmentInjuryInsurance;

    /**
     * 生育保险
     */
    @Excel(name = "生育保险")
    private BigDecimal maternityInsurance;

    /**
     * 失业保险
     */
    @Excel(name = "失业保险")
    private BigDecimal unemploymentInsurance;

    /**
     * 公积金
     */
    @Excel(name = "公积金")
    private BigDecimal accumulationFund;

    /**
     * 保险合计
     */
    private BigDecimal countInsurance;

    /**
     * 子女教育
     */
    @Excel(name = "子女教育")
    private BigDecimal childrenEducation;

    /**
     * 赡养老人
     */
    @Excel(name = "赡养老人")
    private BigDecimal supportTheOld;

    /**
     * 住房贷款
     */
    @Excel(name = "住房贷款")
    private BigDecimal housingLoans;

    /**
     * 住房租金
     */
    @Excel(name = "住房租金")
    private BigDecimal housingRents;

    /**
     * 继续教育
     */
    @Excel(name = "继续教育")
    private BigDecimal adultEducation;

    /**
     * 大病医疗
     */
    @Excel(name = "大病医疗")
    private BigDecimal treatmentForSeriousDisease;

    /**
     * 本年累计专项附加扣除
     */
    @Excel(name = "本年累计专项附加扣除")
    private BigDecimal specialDeduction;

    /**
     * 本年累计已发工资
     */
    @Excel(name = "本年累计已发工资")
    private BigDecimal totalWages;

    /**
     * 本年累计已缴个税
     */
    @Excel(name = "本年累计已缴个税")
    private BigDecimal aggregatePersonalIncomeTax;

    /**
     * 备注
     */
    @Excel(name = "备注")
    private String remarks;

    /**
     * 加班工资
     */
    private BigDecimal OverWages;

    /**
     * 员工缺勤扣款
     */
    private BigDecimal absenteeismSalary;

    /**
     * 员工缺勤补助扣款
     */
    private BigDecimal absenteeismSubsidies;

    /**
     * 删除标识
     */
    private String delFlag;


    public BigDecimal getMiddleSubsidies() {
        return middleSubsidies;
    }

    public void setMiddleSubsidies(BigDecimal middleSubsidies) {
        this.middleSubsidies = middleSubsidies;
    }

    public BigDecimal getCountInsurance() {
        return countInsurance;
    }

    public void setCountInsurance(BigDecimal countInsurance) {
        this.countInsurance = countInsurance;
    }

    public BigDecimal getAbsenteeismSubsidies() {
        return absenteeismSubsidies;
    }

    public void setAbsenteeismSubsidies(BigDecimal absenteeismSubsidies) {
        this.absenteeismSubsidies = absenteeismSubsidies;
    }

    /**
     * Salary-side absenteeism deduction, kept separate from the subsidy-side amount above; nothing
     * here combines the two.
     */
    public BigDecimal getAbsenteeismSalary() {
        return absenteeismSalary;
    }

    public void setAbsenteeismSalary(BigDecimal absenteeismSalary) {
        this.absenteeismSalary = absenteeismSalary;
    }

    public BigDecimal getOverWages() {
        return OverWages;
    }

    /**
     * No this. is needed, because the parameter overWages differs in case from the field OverWages
     * and so does not shadow it.
     */
    public void setOverWages(BigDecimal overWages) {
        OverWages = overWages;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    /**
     * Links this row to a staff record. The setter stores any value, including null or an id with
     * no matching staff, without checking.
     */
    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getStaffId() {
        return staffId;
    }

    /**
     * Amounts are stored with whatever scale the caller supplies. For example, 3000 and 3000.00
     * are not equal under BigDecimal.equals, though compareTo returns 0 for them, so compare pay
     * values with compareTo.
     */
    public void setBasicSalary(BigDecimal basicSalary) {
        this.basicSalary = basicSalary;
    }

    public BigDecimal getBasicSalary() {
        return basicSalary;
    }

    public void setJobsSalary(BigDecimal jobsSalary) {
        this.jobsSalary = jobsSalary;
    }

    public BigDecimal getJobsSalary() {
        return jobsSalary;
    }

    /**
     * The daily rate is stored on its own. Nothing in this class derives it from basicSalary or
     * converts it to hoursSalary, so keeping these consistent is up to the caller.
     */
    public void setDailyWage(BigDecimal dailyWage) {
        this.dailyWage = dailyWage;
    }

    public BigDecimal getDailyWage() {
        return dailyWage;
    }

    public void setHoursSalary(BigDecimal hoursSalary) {
        this.hoursSalary = hoursSalary;
    }

    public BigDecimal getHoursSalary() {
        return hoursSalary;
    }

    /**
     * Full-attendance bonus; like the other subsidy setters below, it stores null as given rather
     * than defaulting to zero.
     */
    public void setFullFrequentlySubsidies(BigDecimal fullFrequentlySubsidies) {
        this.fullFrequentlySubsidies = fullFrequentlySubsidies;
    }

    public BigDecimal getFullFrequentlySubsidies() {
        return fullFrequentlySubsidies;
    }

    public void setLevelOfEducationSubsidies(BigDecimal levelOfEducationSubsidies) {
        this.levelOfEducationSubsidies = levelOfEducationSubsidies;
    }

    public BigDecimal getLevelOfEducationSubsidies() {
        return levelOfEducationSubsidies;
    }

    public void setContractSubsidies(BigDecimal contractSubsidies) {
        this.contractSubsidies = contractSubsidies;
    }

    public BigDecimal getContractSubsidies() {
        return contractSubsidies;
    }

    public void setSenioritySubsidies(BigDecimal senioritySubsidies) {
        this.senioritySubsidies = senioritySubsidies;
    }

    public BigDecimal getSenioritySubsidies() {
        return senioritySubsidies;
    }

    /**
     * Social security subsidy, distinct from the five insurance amounts further down; neither is
     * derived from the other here.
     */
    public void setSocialSecuritySubsidies(BigDecimal socialSecuritySubsidies) {
        this.socialSecuritySubsidies = socialSecuritySubsidies;
    }

    public BigDecimal getSocialSecuritySubsidies() {
        return socialSecuritySubsidies;
    }

    public void setNightShiftSubsidies(BigDecimal nightShiftSubsidies) {
        this.nightShiftSubsidies = nightShiftSubsidies;
    }

    public BigDecimal getNightShiftSubsidies() {
        return nightShiftSubsidies;
    }

    public void setDinnerSubsidies(BigDecimal dinnerSubsidies) {
        this.dinnerSubsidies = dinnerSubsidies;
    }

    public BigDecimal getDinnerSubsidies() {
        return dinnerSubsidies;
    }

    public void setFixedAllowance(BigDecimal fixedAllowance) {
        this.fixedAllowance = fixedAllowance;
    }

    public BigDecimal getFixedAllowance() {
        return fixedAllowance;
    }

    public void setOtherSubsidies(BigDecimal otherSubsidies) {
        this.otherSubsidies = otherSubsidies;
    }

    public BigDecimal getOtherSubsidies() {
        return otherSubsidies;
    }

    /**
     * Breakfast, lunch and supper spending are three independent amounts, and the object keeps no
     * total of them.
     */
    public void setBreakfastExpend(BigDecimal breakfastExpend) {
        this.breakfastExpend = breakfastExpend;
    }

    public BigDecimal getBreakfastExpend() {
        return breakfastExpend;
    }

    public void setLunchExpend(BigDecimal lunchExpend) {
        this.lunchExpend = lunchExpend;
    }

    public BigDecimal getLunchExpend() {
        return lunchExpend;
    }

    public void setSupperExpend(BigDecimal supperExpend) {
        this.supperExpend = supperExpend;
    }

    public BigDecimal getSupperExpend() {
        return supperExpend;
    }

    /**
     * subsidyDeductMoney's column header names a leaving deduction, while deductions below is the
     * catch-all other deduction. They are separate columns and are never summed here.
     */
    public void setSubsidyDeductMoney(BigDecimal subsidyDeductMoney) {
        this.subsidyDeductMoney = subsidyDeductMoney;
    }

    public BigDecimal getSubsidyDeductMoney() {
        return subsidyDeductMoney;
    }

    public void setDeductions(BigDecimal deductions) {
        this.deductions = deductions;
    }

    public BigDecimal getDeductions() {
        return deductions;
    }

    public void setEndowmentInsurance(BigDecimal endowmentInsurance) {
        this.endowmentInsurance = endowmentInsurance;
    }

    public BigDecimal getEndowmentInsurance() {
        return endowmentInsurance;
    }

    public void setMedicalInsurance(BigDecimal medicalInsurance) {
        this.medicalInsurance = medicalInsurance;
    }

    public BigDecimal getMedicalInsurance() {
        return medicalInsurance;
    }

    public void setEmploymentInjuryInsurance(BigDecimal employmentInjuryInsurance) {
        this.employmentInjuryInsurance = employmentInjuryInsurance;
    }

    public BigDecimal getEmploymentInjuryInsurance() {
        return employmentInjuryInsurance;
    }

    public void setMaternityInsurance(BigDecimal maternityInsurance) {
        this.maternityInsurance = maternityInsurance;
    }

    public BigDecimal getMaternityInsurance() {
        return maternityInsurance;
    }

    public void setUnemploymentInsurance(BigDecimal unemploymentInsurance) {
        this.unemploymentInsurance = unemploymentInsurance;
    }

    public BigDecimal getUnemploymentInsurance() {
        return unemploymentInsurance;
    }

    public void setAccumulationFund(BigDecimal accumulationFund) {
        this.accumulationFund = accumulationFund;
    }

    public BigDecimal getAccumulationFund() {
        return accumulationFund;
    }

    public void setChildrenEducation(BigDecimal childrenEducation) {
        this.childrenEducation = childrenEducation;
    }

    public BigDecimal getChildrenEducation() {
        return childrenEducation;
    }

    public void setSupportTheOld(BigDecimal supportTheOld) {
        this.supportTheOld = supportTheOld;
    }

    public BigDecimal getSupportTheOld() {
        return supportTheOld;
    }

    public void setHousingLoans(BigDecimal housingLoans) {
        this.housingLoans = housingLoans;
    }

    public BigDecimal getHousingLoans() {
        return housingLoans;
    }

    public void setHousingRents(BigDecimal housingRents) {
        this.housingRents = housingRents;
    }

    public BigDecimal getHousingRents() {
        return housingRents;
    }

    public void setAdultEducation(BigDecimal adultEducation) {
        this.adultEducation = adultEducation;
    }

    public BigDecimal getAdultEducation() {
        return adultEducation;
    }

    public void setTreatmentForSeriousDisease(BigDecimal treatmentForSeriousDisease) {
        this.treatmentForSeriousDisease = treatmentForSeriousDisease;
    }

    public BigDecimal getTreatmentForSeriousDisease() {
        return treatmentForSeriousDisease;
    }

    /**
     * The year-to-date special deduction is its own stored value, not a sum of the six items
     * above; for example, setting childrenEducation alone leaves it unchanged.
     */
    public void setSpecialDeduction(BigDecimal specialDeduction) {
        this.specialDeduction = specialDeduction;
    }

    public BigDecimal getSpecialDeduction() {
        return specialDeduction;
    }

    /**
     * Year-to-date paid wages, and the tax already paid below, are stored as given; the class does
     * no tax arithmetic with them.
     */
    public void setTotalWages(BigDecimal totalWages) {
        this.totalWages = totalWages;
    }

    public BigDecimal getTotalWages() {
        return totalWages;
    }

    public void setAggregatePersonalIncomeTax(BigDecimal aggregatePersonalIncomeTax) {
        this.aggregatePersonalIncomeTax = aggregatePersonalIncomeTax;
    }

    public BigDecimal getAggregatePersonalIncomeTax() {
        return aggregatePersonalIncomeTax;
    }

    /**
     * Free-text remark, stored as given, including null or empty.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump of id, staffId, remarks, delFlag, the BaseEntity creator and
        // update fields, and every @Excel amount except middleSubsidies. countInsurance, OverWages
        // and both absenteeism amounts are not appended either, so these fields never show up in
        // logged output.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("basicSalary", getBasicSalary())
                .append("jobsSalary", getJobsSalary())
                .append("dailyWage", getDailyWage())
                .append("hoursSalary", getHoursSalary())
                .append("fullFrequentlySubsidies", getFullFrequentlySubsidies())
                .append("levelOfEducationSubsidies", getLevelOfEducationSubsidies())
                .append("contractSubsidies", getContractSubsidies())
                .append("senioritySubsidies", getSenioritySubsidies())
                .append("socialSecuritySubsidies", getSocialSecuritySubsidies())
                .append("nightShiftSubsidies", getNightShiftSubsidies())
                .append("dinnerSubsidies", getDinnerSubsidies())
                .append("fixedAllowance", getFixedAllowance())
                .append("otherSubsidies", getOtherSubsidies())
                .append("breakfastExpend", getBreakfastExpend())
                .append("lunchExpend", getLunchExpend())
                .append("supperExpend", getSupperExpend())
                .append("subsidyDeductMoney", getSubsidyDeductMoney())
                .append("deductions", getDeductions())
                .append("endowmentInsurance", getEndowmentInsurance())
                .append("medicalInsurance", getMedicalInsurance())
                .append("employmentInjuryInsurance", getEmploymentInjuryInsurance())
                .append("maternityInsurance", getMaternityInsurance())
                .append("unemploymentInsurance", getUnemploymentInsurance())
                .append("accumulationFund", getAccumulationFund())
                .append("childrenEducation", getChildrenEducation())
                .append("supportTheOld", getSupportTheOld())
                .append("housingLoans", getHousingLoans())
                .append("housingRents", getHousingRents())
                .append("adultEducation", getAdultEducation())
                .append("treatmentForSeriousDisease", getTreatmentForSeriousDisease())
                .append("specialDeduction", getSpecialDeduction())
                .append("totalWages", getTotalWages())
                .append("aggregatePersonalIncomeTax", getAggregatePersonalIncomeTax())
                .append("remarks", getRemarks())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
