/*
 * Records one canteen meal punch: the employee id and name, the meal date, the exact punch time
 * and the meal it counts for, with a soft-delete flag and audit fields. month is not a table
 * column and only narrows queries to one month. Five fields are export columns, and date and time
 * get wider cells.
 */
package com.lanrivel.restaurant.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 就餐打卡明细对象 rz_restaurant_detail
 */
public class RzRestaurantDetail extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 员工ID */
    @Excel(name = "员工ID")
    private Long staffId;

    /** 姓名 */
    @Excel(name = "姓名")
    private String name;

    /** 就餐日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "就餐日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date date;

    /** 打卡时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "打卡时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date time;

    /** 餐别（早餐、午餐、晚餐） */
    @Excel(name = "餐别")
    private String sign;

    /** 查询月份（仅作查询条件，非表字段） */
    @JsonFormat(pattern = "yyyy-MM")
    private Date month;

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

    public void setStaffId(Long staffId)
    {
        this.staffId = staffId;
    }

    public Long getStaffId()
    {
        return staffId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * date keeps only the day (yyyy-MM-dd), while time keeps the full timestamp, so a punch at
     * 12:05 fills both fields with the same day.
     */
    public void setDate(Date date)
    {
        this.date = date;
    }

    public Date getDate()
    {
        return date;
    }

    public void setTime(Date time)
    {
        this.time = time;
    }

    public Date getTime()
    {
        return time;
    }

    /**
     * sign holds the meal name text itself, so filters must match those exact strings.
     */
    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public String getSign()
    {
        return sign;
    }

    public void setMonth(Date month)
    {
        this.month = month;
    }

    public Date getMonth()
    {
        return month;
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
        // month is left out of this output, so the logs show no query month.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("name", getName())
                .append("date", getDate())
                .append("time", getTime())
                .append("sign", getSign())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
