/*
 * Holds one row of rz_abnormal, an employee's count of attendance anomalies for a month together
 * with a money amount, as a plain bean of private fields with getters and setters. It inherits the
 * audit fields from BaseEntity. The @Excel annotations choose which fields become export columns
 * and with what headers: name, deptName, month, number and money, while the ids and delFlag stay
 * out of the export. Nothing here computes or checks values; callers fill every field.
 */
package com.lanrivel.attendance.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 考勤异常对象 rz_abnormal（每人每月的异常次数）
 */
public class RzAbnormal extends BaseEntity {
    /**
     * Fixed serial version, so serialized instances keep matching this class while its field
     * layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 员工ID
     */
    private Long userId;

    /**
     * 员工姓名
     */
    @Excel(name = "员工姓名")
    private String name;

    /**
     * 部门ID
     */
    private Long deptId;

    /**
     * 所属部门（查询后按部门ID填充，非本表字段）
     */
    @Excel(name = "所属部门")
    private String deptName;

    /**
     * 所属月份
     */
    @JsonFormat(pattern = "yyyy-MM")
    @Excel(name = "所属月份", width = 30, dateFormat = "yyyy-MM")
    private Date month;

    /**
     * 异常次数
     */
    @Excel(name = "异常次数")
    private Long number;

    /**
     * 激励金额
     */
    @Excel(name = "激励金额")
    private BigDecimal money;

    /**
     * 删除标识（0正常 1删除）
     */
    private String delFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Only year and month are rendered, both in JSON and in the Excel column, so whatever day and
     * time the Date carries are hidden from readers of either output.
     */
    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    /**
     * Money is a BigDecimal, so amounts keep their exact decimal scale instead of picking up
     * floating-point rounding.
     */
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Lists the entity fields and the inherited audit fields in multi-line style; deptName and the
     * inherited remark are not part of the text.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("userId", getUserId())
                .append("name", getName())
                .append("deptId", getDeptId())
                .append("month", getMonth())
                .append("number", getNumber())
                .append("money", getMoney())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
