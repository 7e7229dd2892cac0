/*
 * Holds one flat row that pairs staff fields with salary, subsidy, deduction, insurance and tax
 * figures, and serves as the element type for staff listing and import. Compared with SysStaff it
 * drops the key, deptId, sex, age, seniority and delFlag, so a row carries no id for the
 * department or the staff record. Every setter assigns its argument unchanged and every getter
 * returns it, with nulls allowed throughout. Money fields are BigDecimal and dates are
 * java.util.Date without @JsonFormat. No toString is declared, so logging a row prints only
 * Object's class-and-hash form.
 */
package com.lanrivel.system.domain.vo;

import com.lanrivel.common.annotation.Excel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 员工信息导入导出行（员工与员工详情的字段，属性名与类型同 SysStaff、SysStaffDetail）
 */
public class SysStaffVo {
    /**
     * 员工编号（为空时按公司生成）
     */
    @Excel(name = "编号")
    private String code;

    /**
     * 员工姓名
     */
    @Excel(name = "姓名")
    private String name;

    /**
     * 部门名称（导入时按名称匹配部门）
     */
    @Excel(name = "部门")
    private String deptName;

    /**
     * 公司（字典 sys_company 的标签，由服务转换为值）
     */
    @Excel(name = "公司")
    private String companyName;

    /**
     * 身份证号
     */
    @Excel(name = "身份证号", width = 30)
    private String idCard;

    /**
     * 联系电话
     */
    @Excel(name = "电话")
    private String phone;

    /**
     * 是否主管（是/否）
     */
    @Excel(name = "是否主管")
    private String isLeader;

    /**
     * 学历（字典 sys_level 的标签，由服务转换）
     */
    @Excel(name = "学历")
    private String level;

    /**
     * 员工状态（字典 sys_worker_status 的标签，由服务转换）
     */
    @Excel(name = "员工状态")
    private String status;

    /**
     * 合同类型（字典 sys_contract 的标签，由服务转换为值）
     */
    @Excel(name = "合同类型")
    private String contractType;

    /**
     * 社保类型
     */
    @Excel(name = "社保类型")
    private String socialType;

    /**
     * 是否社保补助（是/否）
     */
    @Excel(name = "是否社保补助")
    private String socialSubsidy;

    /**
     * 是否住宿（是/否）
     */
    @Excel(name = "是否住宿")
    private String zsFlag;

    /**
     * 是否打卡（是/否）
     */
    @Excel(name = "是否打卡")
    private String clockIn;

    /**
     * 是否有加班费
     */
    @Excel(name = "是否有加班费")
    private String isOvertimePay;

    /**
     * 入职日期
     */
    @Excel(name = "入职日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date employmentDate;

    /**
     * 转正日期
     */
    @Excel(name = "转正日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date regularDate;

    /**
     * 离职日期
     */
    @Excel(name = "离职日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date quitDate;

    /**
     * 工资系数日期（此日期前按80%计薪）
     */
    @Excel(name = "工资系数日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date wagesRatioDate;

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
     * An empty or null code is stored like any other value; nothing here fills it in.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null when never set; code that matches or sorts rows by name must allow for that.
     */
    public String getName() {
        return name;
    }

    /**
     * Only the department's name travels in this row; no deptId field exists to hold a resolved
     * id.
     */
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Holds whatever text is set, label or value, with no dictionary conversion in this class.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * If a caller overwrites this with a converted value, the original text is not kept anywhere
     * in the row.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * ID number is kept verbatim, with no length or checksum test.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Phone is text, so leading zeros and separators survive as entered.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Yes/no columns here are strings, so any text, including an empty one, is stored unchecked.
     */
    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public String getIsLeader() {
        return isLeader;
    }

    /**
     * Education level is held as text; the same overwrite rule as companyName applies if a caller
     * converts it in place.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Status is free text in this row; whatever the sheet or caller supplies is stored without
     * mapping.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractType() {
        return contractType;
    }

    /**
     * Social insurance type is free text unrelated to the numeric insurance fields below.
     */
    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getSocialType() {
        return socialType;
    }

    /**
     * The header on this field reads 是否社保补助, while SysStaff uses 社保补助 for the same property and
     * this class gives 社保补助 to socialSecuritySubsidies.
     */
    public void setSocialSubsidy(String socialSubsidy) {
        this.socialSubsidy = socialSubsidy;
    }

    public String getSocialSubsidy() {
        return socialSubsidy;
    }

    /**
     * Lodging flag is text; no meal or lodging amount depends on it in this class.
     */
    public void setZsFlag(String zsFlag) {
        this.zsFlag = zsFlag;
    }

    public String getZsFlag() {
        return zsFlag;
    }

    /**
     * Clock-in flag is text and drives no computation inside this row.
     */
    public void setClockIn(String clockIn) {
        this.clockIn = clockIn;
    }

    public String getClockIn() {
        return clockIn;
    }

    /**
     * Overtime flag is text only; hoursSalary is stored regardless of its value.
     */
    public void setIsOvertimePay(String isOvertimePay) {
        this.isOvertimePay = isOvertimePay;
    }

    public String getIsOvertimePay() {
        return isOvertimePay;
    }

    /**
     * Date values are mutable and the reference is kept as passed, so later changes to that Date
     * object show through this row.
     */
    public void setEmploymentDate(Date employmentDate) {
        this.employmentDate = employmentDate;
    }

    public Date getEmploymentDate() {
        return employmentDate;
    }

    public void setRegularDate(Date regularDate) {
        this.regularDate = regularDate;
    }

    public Date getRegularDate() {
        return regularDate;
    }

    /**
     * A null quit date is allowed and stored as null, the same as the other dates.
     */
    public void setQuitDate(Date quitDate) {
        this.quitDate = quitDate;
    }

    public Date getQuitDate() {
        return quitDate;
    }

    /**
     * Dates are stored independently; nothing checks that regular, quit or ratio dates fall after
     * employmentDate.
     */
    public void setWagesRatioDate(Date wagesRatioDate) {
        this.wagesRatioDate = wagesRatioDate;
    }

    public Date getWagesRatioDate() {
        return wagesRatioDate;
    }

    /**
     * No scale or rounding is applied: 3000 and 3000.00 are both kept as given, and
     * BigDecimal.equals treats them as different while compareTo returns 0.
     */
    public void setBasicSalary(BigDecimal basicSalary) {
        this.basicSalary = basicSalary;
    }

    public BigDecimal getBasicSalary() {
        return basicSalary;
    }

    /**
     * Kept apart from basicSalary; no combined base figure is stored.
     */
    public void setJobsSalary(BigDecimal jobsSalary) {
        this.jobsSalary = jobsSalary;
    }

    public BigDecimal getJobsSalary() {
        return jobsSalary;
    }

    /**
     * dailyWage and hoursSalary are independent; setting one does not derive the other from it or
     * from basicSalary.
     */
    public void setDailyWage(BigDecimal dailyWage) {
        this.dailyWage = dailyWage;
    }

    public BigDecimal getDailyWage() {
        return dailyWage;
    }

    /**
     * Returns null when unset, so arithmetic on the result needs a null guard first.
     */
    public void setHoursSalary(BigDecimal hoursSalary) {
        this.hoursSalary = hoursSalary;
    }

    public BigDecimal getHoursSalary() {
        return hoursSalary;
    }

    /**
     * Each subsidy is its own field and no total is kept here, so a caller that needs the sum must
     * add the non-null values itself.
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

    /**
     * Amount only; not derived from contractType, which stays a separate text field.
     */
    public void setContractSubsidies(BigDecimal contractSubsidies) {
        this.contractSubsidies = contractSubsidies;
    }

    public BigDecimal getContractSubsidies() {
        return contractSubsidies;
    }

    /**
     * Amount is stored as set; this row has no seniority field to derive it from.
     */
    public void setSenioritySubsidies(BigDecimal senioritySubsidies) {
        this.senioritySubsidies = senioritySubsidies;
    }

    public BigDecimal getSenioritySubsidies() {
        return senioritySubsidies;
    }

    /**
     * Distinct from socialSubsidy, which is a yes/no string; this one is an amount.
     */
    public void setSocialSecuritySubsidies(BigDecimal socialSecuritySubsidies) {
        this.socialSecuritySubsidies = socialSecuritySubsidies;
    }

    public BigDecimal getSocialSecuritySubsidies() {
        return socialSecuritySubsidies;
    }

    /**
     * Middle-shift, night-shift and dinner subsidies are set separately and never cross-checked.
     */
    public void setMiddleSubsidies(BigDecimal middleSubsidies) {
        this.middleSubsidies = middleSubsidies;
    }

    public BigDecimal getMiddleSubsidies() {
        return middleSubsidies;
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

    /**
     * Fixed and other allowances are plain amounts with no link to any date or status field.
     */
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
     * The three meal amounts are not summed here; for example, breakfast 5 and lunch 12 leave no
     * stored 17 anywhere in the row.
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
     * Deductions are stored as given; a positive or negative sign is kept, with nothing here
     * forcing one.
     */
    public void setSubsidyDeductMoney(BigDecimal subsidyDeductMoney) {
        this.subsidyDeductMoney = subsidyDeductMoney;
    }

    public BigDecimal getSubsidyDeductMoney() {
        return subsidyDeductMoney;
    }

    /**
     * Returns the amount unchanged, with no default of zero when unset.
     */
    public void setDeductions(BigDecimal deductions) {
        this.deductions = deductions;
    }

    public BigDecimal getDeductions() {
        return deductions;
    }

    /**
     * Each insurance share is separate; accumulationFund sits beside the five insurance fields and
     * is not folded into any of them.
     */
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

    /**
     * The six itemized deductions are not summed into specialDeduction; for example, 1000 for
     * children and 2000 for elders leave specialDeduction at whatever was set, not 3000.
     */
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

    /**
     * Housing loan and rent amounts are both accepted; nothing here stops both being non-null at
     * once.
     */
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

    /**
     * Adult education is one of the six itemized deduction amounts, kept as given.
     */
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
     * Year-to-date deduction total; setting it replaces the earlier value rather than adding to
     * it.
     */
    public void setSpecialDeduction(BigDecimal specialDeduction) {
        this.specialDeduction = specialDeduction;
    }

    public BigDecimal getSpecialDeduction() {
        return specialDeduction;
    }

    /**
     * Set replaces, not accumulates: a row holding 30000 and set to 5000 ends at 5000.
     */
    public void setTotalWages(BigDecimal totalWages) {
        this.totalWages = totalWages;
    }

    /**
     * Returns the stored year-to-date figure as is; no month's pay is added on read.
     */
    public BigDecimal getTotalWages() {
        return totalWages;
    }

    /**
     * Paid tax to date is not computed from totalWages or the deductions in this class.
     */
    public void setAggregatePersonalIncomeTax(BigDecimal aggregatePersonalIncomeTax) {
        this.aggregatePersonalIncomeTax = aggregatePersonalIncomeTax;
    }

    public BigDecimal getAggregatePersonalIncomeTax() {
        return aggregatePersonalIncomeTax;
    }

    /**
     * Free text; no length limit is applied in this bean.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
