/*
 * Holds an employee's overtime total for one month, with the department id and name and a
 * soft-delete flag; RzOverTimeDetail rows point back to it through overTimeId. The @Excel fields
 * form the export columns, and overTimeMonth is shown only as year and month. The class only
 * stores values: nothing here sums detail hours into overHours.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 加班月汇总对象
 */
public class RzOverTime extends BaseEntity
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

    /** 加班月份 */
    @Excel(name = "加班月份", dateFormat = "yyyy-MM")
    @JsonFormat(pattern = "yyyy-MM")
    private Date overTimeMonth;

    /** 加班时长（小时） */
    @Excel(name = "加班时长(小时)")
    private BigDecimal overHours;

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
     * deptName is filled from the department by the loading query, not stored in this table;
     * otherwise it is null.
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

    public Date getOverTimeMonth()
    {
        return overTimeMonth;
    }

    /**
     * JSON and Excel show the value as yyyy-MM, so two Dates in the same month look identical once
     * serialised.
     */
    public void setOverTimeMonth(Date overTimeMonth)
    {
        this.overTimeMonth = overTimeMonth;
    }

    public BigDecimal getOverHours()
    {
        return overHours;
    }

    /**
     * BigDecimal keeps fractional hours exact, so 1.5 plus 2.25 gives 3.75 with no floating-point
     * drift.
     */
    public void setOverHours(BigDecimal overHours)
    {
        this.overHours = overHours;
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
        // Prints the class's own fields, including the non-column deptName, then the inherited
        // audit values.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("userId", getUserId())
            .append("deptId", getDeptId())
            .append("deptName", getDeptName())
            .append("name", getName())
            .append("overTimeMonth", getOverTimeMonth())
            .append("overHours", getOverHours())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
