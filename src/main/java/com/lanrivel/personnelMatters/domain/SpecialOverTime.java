/*
 * Stores one special-overtime window as start and end times of day, with the inherited audit
 * fields and no delete flag. The times are plain HH:mm:ss strings and are not parsed or checked
 * here.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 特殊加班时段设置对象
 */
public class SpecialOverTime extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 特殊加班开始时间（HH:mm:ss） */
    private String workStart;

    /** 特殊加班结束时间（HH:mm:ss） */
    private String workEnd;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getWorkStart()
    {
        return workStart;
    }

    /**
     * Zero-padded HH:mm:ss text sorts in time order, so "08:30:00" compares below "18:00:00" as a
     * string, while an unpadded "8:30:00" would not.
     */
    public void setWorkStart(String workStart)
    {
        this.workStart = workStart;
    }

    public String getWorkEnd()
    {
        return workEnd;
    }

    public void setWorkEnd(String workEnd)
    {
        this.workEnd = workEnd;
    }

    @Override
    public String toString() {
        // Prints id, both times and the audit values.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("workStart", getWorkStart())
            .append("workEnd", getWorkEnd())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
