/*
 * Holds one row of rz_special_over_time, an employee's total special overtime hours for one month,
 * as a plain bean with getters and setters. The month is kept in overDate and the hours in
 * sickHours, and the audit fields come from BaseEntity. The @Excel annotations export the name,
 * department name, month and hours, while the ids and delFlag stay out.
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
 * 特殊加班管理对象 rz_special_over_time（每人每月的特殊加班时长）
 */
public class RzSpecialOverTime extends BaseEntity {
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
    private Date overDate;

    /**
     * 特殊加班时长(小时)
     */
    @Excel(name = "特殊加班(小时)")
    private BigDecimal sickHours;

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

    /**
     * deptId is not exported; it is the value callers use to look up deptName.
     */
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
     * Although it holds a full Date, only year and month are written to JSON and Excel, so the day
     * and time it carries stay hidden.
     */
    public Date getOverDate() {
        return overDate;
    }

    public void setOverDate(Date overDate) {
        this.overDate = overDate;
    }

    /**
     * Its field comment and Excel header both label it as special overtime hours; as a BigDecimal
     * it keeps fractional hours exactly.
     */
    public BigDecimal getSickHours() {
        return sickHours;
    }

    public void setSickHours(BigDecimal sickHours) {
        this.sickHours = sickHours;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Text omits deptName and the inherited remark.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("userId", getUserId())
                .append("name", getName())
                .append("deptId", getDeptId())
                .append("overDate", getOverDate())
                .append("sickHours", getSickHours())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
