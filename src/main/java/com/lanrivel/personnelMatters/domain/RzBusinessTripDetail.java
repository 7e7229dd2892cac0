/*
 * Holds one leg of a business trip, linked to its monthly record by tripId: the start and end
 * timestamps, the day count, the overtime days after weekend and holiday adjustment, and a
 * soft-delete flag. Nothing here derives tripDay or overDays from the timestamps; the values are
 * stored as set.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 出差详细信息对象
 */
public class RzBusinessTripDetail extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 所属出差记录ID */
    private Long tripId;

    /** 出差开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date tripStartTime;

    /** 出差结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date tripEndTime;

    /** 出差天数（含首尾两天） */
    private Long tripDay;

    /** 加班天数（周末及节假日调整后） */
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

    public Long getTripId()
    {
        return tripId;
    }

    /**
     * tripId holds the id of the RzBusinessTrip row this leg belongs to.
     */
    public void setTripId(Long tripId)
    {
        this.tripId = tripId;
    }

    public Date getTripStartTime()
    {
        return tripStartTime;
    }

    /**
     * Both timestamps serialise to JSON as yyyy-MM-dd HH:mm:ss, which keeps the time of day.
     */
    public void setTripStartTime(Date tripStartTime)
    {
        this.tripStartTime = tripStartTime;
    }

    public Date getTripEndTime()
    {
        return tripEndTime;
    }

    public void setTripEndTime(Date tripEndTime)
    {
        this.tripEndTime = tripEndTime;
    }

    public Long getTripDay()
    {
        return tripDay;
    }

    /**
     * The count includes both ends, so a trip from the 10th to the 12th gives 3, and a same-day
     * trip gives 1.
     */
    public void setTripDay(Long tripDay)
    {
        this.tripDay = tripDay;
    }

    public Long getOverDays()
    {
        return overDays;
    }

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
        // Prints all of the class's own fields and the inherited audit values.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("tripId", getTripId())
            .append("tripStartTime", getTripStartTime())
            .append("tripEndTime", getTripEndTime())
            .append("tripDay", getTripDay())
            .append("overDays", getOverDays())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
