/*
 * Carries one staff member's canteen consumption figures for a month: per-meal amounts, counts and
 * totals for breakfast, lunch and supper, plus overall totals, company, name, remarks and a delete
 * flag. It is a mutable bean with a public getter and setter per field and no validation or
 * derived values, so every figure is stored exactly as a caller sets it. Fields marked @Excel
 * carry the column header they are exported under. Audit fields such as creator and update time
 * come from BaseEntity and appear in toString.
 */
package com.lanrivel.restaurant.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 食堂消费统计对象
 */

public class RzRestaurantStatistics extends BaseEntity {
    /**
     * Constant serialization version; keep it unchanged so instances written before a compatible
     * field change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long id;

    /**
     * 员工id
     */
    @Excel(name = "员工ID")
    private Long staffId;

    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 公司名称
     */
    @Excel(name = "公司名称")
    private String companyName;

    /**
     * 姓名
     */
    @Excel(name = "姓名")
    private String name;

    /**
     * 统计月份
     */
    @JsonFormat(pattern = "yyyy-MM")
    @Excel(name = "统计月份", width = 30, dateFormat = "yyyy-MM")
    private Date month;

    /**
     * 早餐消费
     */
    @Excel(name = "早餐消费")
    private BigDecimal breakfastExpend;

    /**
     * 早餐次数
     */
    @Excel(name = "早餐次数")
    private Long breakfastNumber;

    /**
     * 早餐个人总消费
     */
    @Excel(name = "早餐个人总消费")
    private BigDecimal breakfastPreSumExpend;

    /**
     * 早餐总消费
     */
    @Excel(name = "早餐总消费")
    private BigDecimal breakfastSumExpend;

    /**
     * 午餐消费
     */
    @Excel(name = "午餐消费")
    private BigDecimal lunchExpend;

    /**
     * 午餐次数
     */
    @Excel(name = "午餐次数")
    private Long lunchNumber;

    /**
     * 午餐个人总消费
     */
    @Excel(name = "午餐个人总消费")
    private BigDecimal lunchPreSumExpend;

    /**
     * 午餐总消费
     */
    @Excel(name = "午餐总消费")
    private BigDecimal lunchSumExpend;

    /**
     * 晚餐消费
     */
    @Excel(name = "晚餐消费")
    private BigDecimal supperExpend;

    /**
     * 晚餐次数
     */
    @Excel(name = "晚餐次数")
    private Long supperNumber;

    /**
     * 晚餐个人总消费
     */
    @Excel(name = "晚餐个人总消费")
    private BigDecimal supperPreSumExpend;

    /**
     * 晚餐总消费
     */
    @Excel(name = "晚餐总消费")  
    private BigDecimal supperSumExpend;

    /**
     * 个人总消费
     */
    @Excel(name = "个人总消费")
    private BigDecimal personalSumConsumption;

    /**
     * 总消费
     */
    @Excel(name = "总消费")
    private BigDecimal sumConsumption;

    /**
     * 备注
     */
    @Excel(name = "备注")
    private String remarks;

    /**
     * 是否删除
     */
    private String delFlag;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMonth(Date month) {
        this.month = month;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this record's month.
     */
    public Date getMonth() {
        return month;
    }

    /**
     * Money figures use BigDecimal for exact decimal amounts; compare them with compareTo, because
     * equals also compares scale and treats 5.0 and 5.00 as different.
     */
    public void setBreakfastExpend(BigDecimal breakfastExpend) {
        this.breakfastExpend = breakfastExpend;
    }

    public BigDecimal getBreakfastExpend() {
        return breakfastExpend;
    }

    /**
     * Counts are boxed Long, so an unset count is null rather than zero; unboxing it in arithmetic
     * throws NullPointerException.
     */
    public void setBreakfastNumber(Long breakfastNumber) {
        this.breakfastNumber = breakfastNumber;
    }

    public Long getBreakfastNumber() {
        return breakfastNumber;
    }

    public void setBreakfastPreSumExpend(BigDecimal breakfastPreSumExpend) {
        this.breakfastPreSumExpend = breakfastPreSumExpend;
    }

    public BigDecimal getBreakfastPreSumExpend() {
        return breakfastPreSumExpend;
    }

    /**
     * Stored as set; this bean does not relate it to breakfastExpend, breakfastNumber or
     * breakfastPreSumExpend, and the lunch and supper groups follow the same four-field pattern.
     */
    public void setBreakfastSumExpend(BigDecimal breakfastSumExpend) {
        this.breakfastSumExpend = breakfastSumExpend;
    }

    public BigDecimal getBreakfastSumExpend() {
        return breakfastSumExpend;
    }

    public void setLunchExpend(BigDecimal lunchExpend) {
        this.lunchExpend = lunchExpend;
    }

    public BigDecimal getLunchExpend() {
        return lunchExpend;
    }

    public void setLunchNumber(Long lunchNumber) {
        this.lunchNumber = lunchNumber;
    }

    public Long getLunchNumber() {
        return lunchNumber;
    }

    public void setLunchPreSumExpend(BigDecimal lunchPreSumExpend) {
        this.lunchPreSumExpend = lunchPreSumExpend;
    }

    public BigDecimal getLunchPreSumExpend() {
        return lunchPreSumExpend;
    }

    public void setLunchSumExpend(BigDecimal lunchSumExpend) {
        this.lunchSumExpend = lunchSumExpend;
    }

    public BigDecimal getLunchSumExpend() {
        return lunchSumExpend;
    }

    public void setSupperExpend(BigDecimal supperExpend) {
        this.supperExpend = supperExpend;
    }

    public BigDecimal getSupperExpend() {
        return supperExpend;
    }

    public void setSupperNumber(Long supperNumber) {
        this.supperNumber = supperNumber;
    }

    public Long getSupperNumber() {
        return supperNumber;
    }

    public void setSupperPreSumExpend(BigDecimal supperPreSumExpend) {
        this.supperPreSumExpend = supperPreSumExpend;
    }

    public BigDecimal getSupperPreSumExpend() {
        return supperPreSumExpend;
    }

    public void setSupperSumExpend(BigDecimal supperSumExpend) {
        this.supperSumExpend = supperSumExpend;
    }

    public BigDecimal getSupperSumExpend() {
        return supperSumExpend;
    }

    /**
     * No check ties this total to the per-meal figures; it holds whatever value the caller
     * computed and set.
     */
    public void setPersonalSumConsumption(BigDecimal personalSumConsumption) {
        this.personalSumConsumption = personalSumConsumption;
    }

    public BigDecimal getPersonalSumConsumption() {
        return personalSumConsumption;
    }

    public void setSumConsumption(BigDecimal sumConsumption) {
        this.sumConsumption = sumConsumption;
    }

    public BigDecimal getSumConsumption() {
        return sumConsumption;
    }

    /**
     * Free text exported under the 备注 header; null is accepted.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Accepts any string; this class neither checks nor interprets the flag's values.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Builds a multi-line dump through ToStringBuilder, reading each value via its getter, from id
     * through delFlag followed by the four audit fields inherited from BaseEntity; a newly added
     * field appears in the output only once it is appended here.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("deptId", getDeptId())
                .append("name", getName())
                .append("month", getMonth())
                .append("breakfastExpend", getBreakfastExpend())
                .append("breakfastNumber", getBreakfastNumber())
                .append("breakfastPreSumExpend", getBreakfastPreSumExpend())
                .append("breakfastSumExpend", getBreakfastSumExpend())
                .append("lunchExpend", getLunchExpend())
                .append("lunchNumber", getLunchNumber())
                .append("lunchPreSumExpend", getLunchPreSumExpend())
                .append("lunchSumExpend", getLunchSumExpend())
                .append("supperExpend", getSupperExpend())
                .append("supperNumber", getSupperNumber())
                .append("supperPreSumExpend", getSupperPreSumExpend())
                .append("supperSumExpend", getSupperSumExpend())
                .append("personalSumConsumption", getPersonalSumConsumption())
                .append("sumConsumption", getSumConsumption())
                .append("remarks", getRemarks())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
