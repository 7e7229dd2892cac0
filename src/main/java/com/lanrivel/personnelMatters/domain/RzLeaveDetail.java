/*
 * Describes one leave period inside a leave request: its type code, start and end timestamps,
 * length in hours and a soft-delete flag, linked to the parent request through leaveId. No @Excel
 * marks appear, so none of its fields are set up for spreadsheet export. Hours are stored as
 * given, not derived from the timestamps.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 请休假详情对象
 */
public class RzLeaveDetail extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 所属请假记录ID */
    private Long leaveId;

    /** 假期类型（2 病假，3 事假，4 年休假，5 调休，6 婚假，7 产假，8 陪产假，9 丧假，10 工伤假） */
    private String type;

    /** 请假开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date leaveStartTime;

    /** 请假结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date leaveEndTime;

    /** 请假时长（小时） */
    private Integer leaveHour;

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

    public Long getLeaveId()
    {
        return leaveId;
    }

    /**
     * leaveId is the id of the parent leave record that groups these periods.
     */
    public void setLeaveId(Long leaveId)
    {
        this.leaveId = leaveId;
    }

    public String getType()
    {
        return type;
    }

    /**
     * The codes are strings from "2" to "10", so compare them with equals, and note that "10"
     * sorts before "2" as text.
     */
    public void setType(String type)
    {
        this.type = type;
    }

    public Date getLeaveStartTime()
    {
        return leaveStartTime;
    }

    public void setLeaveStartTime(Date leaveStartTime)
    {
        this.leaveStartTime = leaveStartTime;
    }

    public Date getLeaveEndTime()
    {
        return leaveEndTime;
    }

    public void setLeaveEndTime(Date leaveEndTime)
    {
        this.leaveEndTime = leaveEndTime;
    }

    public Integer getLeaveHour()
    {
        return leaveHour;
    }

    /**
     * Holds whole hours only: an Integer cannot store half hours, so a 4.5-hour leave cannot be
     * held exactly.
     */
    public void setLeaveHour(Integer leaveHour)
    {
        this.leaveHour = leaveHour;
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
            .append("leaveId", getLeaveId())
            .append("type", getType())
            .append("leaveStartTime", getLeaveStartTime())
            .append("leaveEndTime", getLeaveEndTime())
            .append("leaveHour", getLeaveHour())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
