/*
 * Carries one staff record between the mapper, the service and Excel or JSON output as a plain
 * mutable bean. Every setter stores its argument as given, with no check or conversion, and every
 * getter returns the stored value. Codes such as sex and status therefore stay raw strings, and
 * yes/no flags stay text rather than booleans. Among the instance fields, only userId, deptId and
 * delFlag carry no @Excel header. The four dates also carry Jackson @JsonFormat with the
 * yyyy-MM-dd pattern, and toString reads each field back through its getter.
 */
package com.lanrivel.system.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 员工对象 sys_staff
 */
public class SysStaff extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes previously serialized copies fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 员工ID（主键）
     */
    private Long userId;

    /**
     * 员工编号
     */
    @Excel(name = "编号")
    private String code;

    /**
     * 员工姓名
     */
    @Excel(name = "姓名")
    private String name;

    /**
     * 部门ID
     */
    private Long deptId;

    /**
     * 部门名称（关联 sys_dept，非本表字段）
     */
    @Excel(name = "部门")
    private String deptName;

    /**
     * 公司（字典 sys_company 的值）
     */
    @Excel(name = "公司")
    private String companyName;

    /**
     * 身份证号
     */
    @Excel(name = "身份证号", width = 30)
    private String idCard;

    /**
     * 性别（0男 1女）
     */
    @Excel(name = "性别", readConverterExp = "0=男,1=女")
    private String sex;

    /**
     * 年龄
     */
    @Excel(name = "年龄")
    private Long age;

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
     * 学历（字典 sys_level 的值）
     */
    @Excel(name = "学历")
    private String level;

    /**
     * 员工状态（0试用 1转正 -1离职，字典 sys_worker_status 的值）
     */
    @Excel(name = "员工状态")
    private String status;

    /**
     * 合同类型（字典 sys_contract 的值）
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
    @Excel(name = "社保补助")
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
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "入职日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date employmentDate;

    /**
     * 转正日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "转正日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date regularDate;

    /**
     * 离职日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "离职日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date quitDate;

    /**
     * 工资系数日期（此日期前按80%计薪）
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "工资系数日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date wagesRatioDate;

    /**
     * 工龄（整年数）
     */
    @Excel(name = "工龄")
    private Long seniority;

    /**
     * 删除标识（0正常 1删除）
     */
    private String delFlag;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Code text is kept verbatim; this bean enforces neither format nor uniqueness.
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

    public String getName() {
        return name;
    }

    /**
     * deptId and deptName are independent fields, so changing one leaves the other as it was until
     * a caller updates both.
     */
    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Stores whatever string is passed; no lookup against the company dictionary happens in this
     * bean.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * No length or checksum test is made on the ID number here, and it also appears in toString
     * output.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Keeps the raw code; the export annotation's readConverterExp pairs only 0 and 1 with labels,
     * so a value like 2 has no pair listed there.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Age is stored as set and is not derived from idCard or any date in this class.
     */
    public void setAge(Long age) {
        this.age = age;
    }

    public Long getAge() {
        return age;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Yes/no flags such as this one are plain strings, so any text is accepted and comparisons
     * must match the exact stored text.
     */
    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Status is a string code, so the resigned case is the text -1, and a numeric comparison needs
     * an explicit parse.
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

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialSubsidy(String socialSubsidy) {
        this.socialSubsidy = socialSubsidy;
    }

    public String getSocialSubsidy() {
        return socialSubsidy;
    }

    public void setZsFlag(String zsFlag) {
        this.zsFlag = zsFlag;
    }

    public String getZsFlag() {
        return zsFlag;
    }

    public void setClockIn(String clockIn) {
        this.clockIn = clockIn;
    }

    public String getClockIn() {
        return clockIn;
    }

    public void setIsOvertimePay(String isOvertimePay) {
        this.isOvertimePay = isOvertimePay;
    }

    public String getIsOvertimePay() {
        return isOvertimePay;
    }

    /**
     * The Date reference is kept as passed, so a caller that later mutates that Date object also
     * changes this bean's value.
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

    public void setQuitDate(Date quitDate) {
        this.quitDate = quitDate;
    }

    public Date getQuitDate() {
        return quitDate;
    }

    /**
     * Stored alone; nothing here compares it with employmentDate or regularDate, so any ordering
     * of the dates is accepted.
     */
    public void setWagesRatioDate(Date wagesRatioDate) {
        this.wagesRatioDate = wagesRatioDate;
    }

    public Date getWagesRatioDate() {
        return wagesRatioDate;
    }

    /**
     * Seniority is not computed from employmentDate in this class; a whole-year count set by a
     * caller is kept until replaced.
     */
    public void setSeniority(Long seniority) {
        this.seniority = seniority;
    }

    public Long getSeniority() {
        return seniority;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Prints 25 own fields in declaration order, then createBy, createTime, updateBy and
     * updateTime from BaseEntity; a newly added field appears only after it is appended to this
     * chain.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("userId", getUserId())
                .append("code", getCode())
                .append("name", getName())
                .append("deptId", getDeptId())
                .append("deptName", getDeptName())
                .append("companyName", getCompanyName())
                .append("idCard", getIdCard())
                .append("sex", getSex())
                .append("age", getAge())
                .append("phone", getPhone())
                .append("isLeader", getIsLeader())
                .append("level", getLevel())
                .append("status", getStatus())
                .append("contractType", getContractType())
                .append("socialType", getSocialType())
                .append("socialSubsidy", getSocialSubsidy())
                .append("zsFlag", getZsFlag())
                .append("clockIn", getClockIn())
                .append("isOvertimePay", getIsOvertimePay())
                .append("employmentDate", getEmploymentDate())
                .append("regularDate", getRegularDate())
                .append("quitDate", getQuitDate())
                .append("wagesRatioDate", getWagesRatioDate())
                .append("seniority", getSeniority())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
