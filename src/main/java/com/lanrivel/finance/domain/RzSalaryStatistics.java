/*
 * Holds one summary row per salary run: the month, the head count and a status text, plus the
 * soft-delete flag and inherited audit fields.
 */
package com.lanrivel.finance.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工资生成统计对象 rz_salary_statistics
 */
public class RzSalaryStatistics extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 工资月份 */
    @JsonFormat(pattern = "yyyy-MM")
    private Date month;

    /** 人数 */
    private Integer number;

    /** 状态（待审核等） */
    private String status;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    /**
     * month is a full Date, but JSON writes it as yyyy-MM only, dropping day and time, so two
     * Dates in the same month serialize alike; reading yyyy-MM text yields midnight on the first
     * of that month in the mapper's zone.
     */
    public void setMonth(Date month)
    {
        this.month = month;
    }

    public Date getMonth()
    {
        return month;
    }

    public void setNumber(Integer number)
    {
        this.number = number;
    }

    public Integer getNumber()
    {
        return number;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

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
        // month prints here through Date.toString, with day and time, unlike its JSON form.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("month", getMonth())
                .append("number", getNumber())
                .append("status", getStatus())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
