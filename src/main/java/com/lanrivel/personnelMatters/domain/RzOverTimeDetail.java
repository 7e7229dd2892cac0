/*
 * Records one overtime session for an employee: its start and end timestamps, its length in hours
 * and the employee name, tied to a monthly RzOverTime summary by overTimeId. A session stays open
 * while overTimeEnd is null, so readers must handle a missing end. Values are stored as set, and
 * the hours are not computed here.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 加班明细对象
 */
public class RzOverTimeDetail extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 所属加班月汇总ID */
    private Long overTimeId;

    /** 员工姓名 */
    private String name;

    /** 加班开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date overTimeStart;

    /** 加班结束时间（结束打卡前为空） */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date overTimeEnd;

    /** 加班时长（小时） */
    private BigDecimal overTimeHours;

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

    public Long getOverTimeId()
    {
        return overTimeId;
    }

    /**
     * overTimeId is the id of the monthly summary row this session belongs to.
     */
    public void setOverTimeId(Long overTimeId)
    {
        this.overTimeId = overTimeId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Date getOverTimeStart()
    {
        return overTimeStart;
    }

    public void setOverTimeStart(Date overTimeStart)
    {
        this.overTimeStart = overTimeStart;
    }

    public Date getOverTimeEnd()
    {
        return overTimeEnd;
    }

    /**
     * The end stays null until the closing punch is recorded, so any duration calculation must
     * check it first.
     */
    public void setOverTimeEnd(Date overTimeEnd)
    {
        this.overTimeEnd = overTimeEnd;
    }

    public BigDecimal getOverTimeHours()
    {
        return overTimeHours;
    }

    /**
     * BigDecimal hours keep fractions such as 2.5 exact, and the scale follows whatever value is
     * passed in.
     */
    public void setOverTimeHours(BigDecimal overTimeHours)
    {
        this.overTimeHours = overTimeHours;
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
        // Prints all of the class's own fields and the inherited audit values, and a null end
        // shows as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("overTimeId", getOverTimeId())
            .append("name", getName())
            .append("overTimeStart", getOverTimeStart())
            .append("overTimeEnd", getOverTimeEnd())
            .append("overTimeHours", getOverTimeHours())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
