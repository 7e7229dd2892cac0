/*
 * Holds one employee's row of salary figures: a department and a name as strings, then a run of
 * BigDecimal amounts covering pay items, allowances, deductions, gross and pre-tax pay, cumulative
 * tax figures and net pay. Each field carries an @Excel annotation with a Chinese label, and the
 * class itself does no arithmetic, validation or defaulting. Every field starts null and changes
 * only through its setter, and getters hand back the stored reference unchanged, so the values
 * read out are exactly what a caller last put in.
 */
package com.lanrivel.finance.domain.vo;

import com.lanrivel.common.annotation.Excel;

import java.math.BigDecimal;

public class SalaryVo {
    /**
     * deptName and name are the only text fields; every other field is a BigDecimal, which keeps
     * money amounts exact in decimal instead of the rounding a double would bring.
     */
    @Excel(name = "部门名称")
    private String deptName;
    @Excel(name = "员工姓名")
    private String name;
    /**
     * From here to subsidyOrBonus the labels name earning items: monthly wage, overtime pay, and
     * the various subsidies and bonuses. This class never sums them into salary or checks them
     * against it.
     */
    @Excel(name = "月工资")
    private BigDecimal basicSalary;
    @Excel(name = "加班工资")
    private BigDecimal overtimeSalary;
    @Excel(name = "学历补助")
    private BigDecimal levelSubsidies;
    @Excel(name = "合同补助")
    private BigDecimal contractSubsidies;
    @Excel(name = "工龄工资")
    private BigDecimal senioritySalary;
    @Excel(name = "社保补助")
    private BigDecimal socialSubsidies;
    @Excel(name = "全勤奖")
    private BigDecimal fullSubsidies;
    @Excel(name = "夜班补助")
    private BigDecimal nightSubsidies;
    @Excel(name = "夜餐补助")
    private BigDecimal dinnerSubsidies;
    @Excel(name = "其他补助")
    private BigDecimal subsidyOrBonus;
    /**
     * The four fields from absenteeismSalary to deductions are labelled as deductions for absence,
     * subsidies, meals and other items. They are stored as given, so whether a value is kept
     * positive or negative is up to whoever sets it.
     */
    @Excel(name = "缺勤扣款")
    private BigDecimal absenteeismSalary;
    @Excel(name = "补助扣款")
    private BigDecimal absenteeismSubsidies;
    @Excel(name = "餐费扣款")
    private BigDecimal mealFee;
    @Excel(name = "其他扣款")
    private BigDecimal deductions;
    /**
     * salary, payInsurance and salaryBeforeTax are independent fields; nothing here checks that
     * the pre-tax figure agrees with the gross and the insurance amount.
     */
    @Excel(name = "应发工资")
    private BigDecimal salary;
    @Excel(name = "代缴保险")
    private BigDecimal payInsurance;
    @Excel(name = "税前工资")
    private BigDecimal salaryBeforeTax;
    /**
     * totalWages, annualExemptionAmount, specialDeduction and aggregatePersonalIncomeTax are
     * labelled as cumulative or yearly amounts rather than this month's, while taxPayable is
     * labelled as this month's tax.
     */
    @Excel(name = "累计已发工资")
    private BigDecimal totalWages;
    @Excel(name = "年度免征额")
    private BigDecimal annualExemptionAmount;
    @Excel(name = "累计专项附加扣除")
    private BigDecimal specialDeduction;
    @Excel(name = "速算扣除数")
    private BigDecimal slowDownTheDeduction;
    @Excel(name = "累计已缴税额")
    private BigDecimal aggregatePersonalIncomeTax;
    @Excel(name = "本月应缴个税")
    private BigDecimal taxPayable;
    /**
     * netPayroll is the last labelled field; as with the others, no check ties it to the gross,
     * insurance or tax fields above it.
     */
    @Excel(name = "实发工资")
    private BigDecimal netPayroll;

    /**
     * The accessors below are plain pass-throughs with no null handling. An unset amount reads
     * back as null, so calling add or subtract on it throws NullPointerException. Compare amounts
     * with compareTo, since BigDecimal.equals treats 100.0 and 100.00 as different.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getBasicSalary() {
        return basicSalary;
    }

    public void setBasicSalary(BigDecimal basicSalary) {
        this.basicSalary = basicSalary;
    }

    public BigDecimal getOvertimeSalary() {
        return overtimeSalary;
    }

    public void setOvertimeSalary(BigDecimal overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public BigDecimal getLevelSubsidies() {
        return levelSubsidies;
    }

    public void setLevelSubsidies(BigDecimal levelSubsidies) {
        this.levelSubsidies = levelSubsidies;
    }

    public BigDecimal getContractSubsidies() {
        return contractSubsidies;
    }

    public void setContractSubsidies(BigDecimal contractSubsidies) {
        this.contractSubsidies = contractSubsidies;
    }

    public BigDecimal getSenioritySalary() {
        return senioritySalary;
    }

    public void setSenioritySalary(BigDecimal senioritySalary) {
        this.senioritySalary = senioritySalary;
    }

    public BigDecimal getSocialSubsidies() {
        return socialSubsidies;
    }

    public void setSocialSubsidies(BigDecimal socialSubsidies) {
        this.socialSubsidies = socialSubsidies;
    }

    public BigDecimal getFullSubsidies() {
        return fullSubsidies;
    }

    public void setFullSubsidies(BigDecimal fullSubsidies) {
        this.fullSubsidies = fullSubsidies;
    }

    public BigDecimal getNightSubsidies() {
        return nightSubsidies;
    }

    public void setNightSubsidies(BigDecimal nightSubsidies) {
        this.nightSubsidies = nightSubsidies;
    }

    public BigDecimal getDinnerSubsidies() {
        return dinnerSubsidies;
    }

    public void setDinnerSubsidies(BigDecimal dinnerSubsidies) {
        this.dinnerSubsidies = dinnerSubsidies;
    }

    public BigDecimal getSubsidyOrBonus() {
        return subsidyOrBonus;
    }

    public void setSubsidyOrBonus(BigDecimal subsidyOrBonus) {
        this.subsidyOrBonus = subsidyOrBonus;
    }

    public BigDecimal getAbsenteeismSalary() {
        return absenteeismSalary;
    }

    public void setAbsenteeismSalary(BigDecimal absenteeismSalary) {
        this.absenteeismSalary = absenteeismSalary;
    }

    public BigDecimal getAbsenteeismSubsidies() {
        return absenteeismSubsidies;
    }

    public void setAbsenteeismSubsidies(BigDecimal absenteeismSubsidies) {
        this.absenteeismSubsidies = absenteeismSubsidies;
    }

    public BigDecimal getMealFee() {
        return mealFee;
    }

    public void setMealFee(BigDecimal mealFee) {
        this.mealFee = mealFee;
    }

    public BigDecimal getDeductions() {
        return deductions;
    }

    public void setDeductions(BigDecimal deductions) {
        this.deductions = deductions;
    }

    public BigDecimal getSalary() {
        return salary;
    }

    /**
     * setSalary replaces only the stored gross; salaryBeforeTax and netPayroll keep their old
     * values until they are set separately.
     */
    public void setSalary(BigDecimal salary) {
        this.salary = salary;
    }

    public BigDecimal getPayInsurance() {
        return payInsurance;
    }

    public void setPayInsurance(BigDecimal payInsurance) {
        this.payInsurance = payInsurance;
    }

    public BigDecimal getSalaryBeforeTax() {
        return salaryBeforeTax;
    }

    public void setSalaryBeforeTax(BigDecimal salaryBeforeTax) {
        this.salaryBeforeTax = salaryBeforeTax;
    }

    public BigDecimal getTotalWages() {
        return totalWages;
    }

    public void setTotalWages(BigDecimal totalWages) {
        this.totalWages = totalWages;
    }

    public BigDecimal getAnnualExemptionAmount() {
        return annualExemptionAmount;
    }

    public void setAnnualExemptionAmount(BigDecimal annualExemptionAmount) {
        this.annualExemptionAmount = annualExemptionAmount;
    }

    public BigDecimal getSpecialDeduction() {
        return specialDeduction;
    }

    public void setSpecialDeduction(BigDecimal specialDeduction) {
        this.specialDeduction = specialDeduction;
    }

    public BigDecimal getSlowDownTheDeduction() {
        return slowDownTheDeduction;
    }

    public void setSlowDownTheDeduction(BigDecimal slowDownTheDeduction) {
        this.slowDownTheDeduction = slowDownTheDeduction;
    }

    public BigDecimal getAggregatePersonalIncomeTax() {
        return aggregatePersonalIncomeTax;
    }

    public void setAggregatePersonalIncomeTax(BigDecimal aggregatePersonalIncomeTax) {
        this.aggregatePersonalIncomeTax = aggregatePersonalIncomeTax;
    }

    public BigDecimal getTaxPayable() {
        return taxPayable;
    }

    public void setTaxPayable(BigDecimal taxPayable) {
        this.taxPayable = taxPayable;
    }

    public BigDecimal getNetPayroll() {
        return netPayroll;
    }

    public void setNetPayroll(BigDecimal netPayroll) {
        this.netPayroll = netPayroll;
    }
}
