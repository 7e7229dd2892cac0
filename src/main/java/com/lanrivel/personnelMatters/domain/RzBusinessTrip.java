/*
 * Carries one employee's business-trip summary for a month: the days away, the overtime days
 * earned during the trip, the department id and name, a soft-delete flag and the inherited audit
 * fields. Fields marked @Excel become export columns under their given headers, while id, deptId
 * and delFlag are not exported. Setters store values as given, so range checks such as
 * non-negative day counts are not enforced here.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 出差记录对象
 */
public class RzBusinessTrip extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 员工ID */
    @Excel(name = "员工ID")
    private Long userId;

    /** 部门ID */
    private Long deptId;

    /** 部门名称（关联 sys_dept，非本表字段） */
    @Excel(name = "部门")
    private String deptName;

    /** 员工姓名 */
    @Excel(name = "员工姓名")
    private String name;

    /** 出差月份 */
    @Excel(name = "出差月份", dateFormat = "yyyy-MM")
    @JsonFormat(pattern = "yyyy-MM")
    private Date tripDate;

    /** 出差天数 */
    @Excel(name = "出差天数")
    private Long tripDays;

    /** 出差期间加班天数（可调休余额，每天按8小时计） */
    @Excel(name = "加班天数")
    private Long overDays;

    /** 删除标识（0 正常，1 删除） */
    private String delFlag;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public Long getDeptId()
    {
        return deptId;
    }

    public void setDeptId(Long deptId)
    {
        this.deptId = deptId;
    }

    public String getDeptName()
    {
        return deptName;
    }

    /**
     * deptName is not a column of this table; it stays null unless the query that loads the row
     * fills it from the department.
     */
    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Date getTripDate()
    {
        return tripDate;
    }

    /**
     * Stores a full Date, but JSON and Excel render it as yyyy-MM, so the day and time it holds
     * are not shown.
     */
    public void setTripDate(Date tripDate)
    {
        this.tripDate = tripDate;
    }

    public Long getTripDays()
    {
        return tripDays;
    }

    public void setTripDays(Long tripDays)
    {
        this.tripDays = tripDays;
    }

    public Long getOverDays()
    {
        return overDays;
    }

    /**
     * Holds whole days only; at 8 hours a day, an overDays of 3 stands for 24 hours of time-off
     * balance.
     */
    public void setOverDays(Long overDays)
    {
        this.overDays = overDays;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    @Override
    public String toString() {
        // Lists the class's own fields, deptName included, and then the four inherited audit
        // values.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("userId", getUserId())
            .append("deptId", getDeptId())
            .append("deptName", getDeptName())
            .append("name", getName())
            .append("tripDate", getTripDate())
            .append("tripDays", getTripDays())
            .append("overDays", getOverDays())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
