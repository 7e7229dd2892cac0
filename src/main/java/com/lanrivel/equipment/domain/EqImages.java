/*
 * Holds one employee photo record and also serves as the row type for spreadsheet import and
 * export. The five @Excel fields become columns in declaration order after any annotated
 * superclass fields, and import matches header cells by those names, so a renamed @Excel name no
 * longer matches older files. ExcelUtil reads and writes these fields reflectively, bypassing the
 * getters and setters. id and delFlag have no @Excel and never appear in sheets.
 */
package com.lanrivel.equipment.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 员工照片对象 eq_images
 */
public class EqImages extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 员工ID（导入模板第1列） */
    @Excel(name = "员工ID")
    private Long userId;

    /** 员工姓名（导入模板第2列） */
    @Excel(name = "员工姓名")
    private String staffName;

    /** 照片地址（导入模板第3列填写照片文件名） */
    @Excel(name = "照片名称")
    private String imageUrl;

    /** 班次工时（导入模板第4列） */
    @Excel(name = "工时")
    private BigDecimal hours;

    /** 打卡机SN（导入模板第5列） */
    @Excel(name = "打卡机")
    private String timeClock;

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
     * On import a numeric cell 1001 arrives as 1001.0 and becomes 1001 through longValue; any
     * fraction is dropped.
     */
    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public Long getUserId()
    {
        return userId;
    }

    public void setStaffName(String staffName)
    {
        this.staffName = staffName;
    }

    public String getStaffName()
    {
        return staffName;
    }

    /**
     * A file name typed as a number, such as 123, imports as the text 123 without a trailing .0.
     */
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setHours(BigDecimal hours)
    {
        this.hours = hours;
    }

    public BigDecimal getHours()
    {
        return hours;
    }

    public void setTimeClock(String timeClock)
    {
        this.timeClock = timeClock;
    }

    public String getTimeClock()
    {
        return timeClock;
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
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("userId", getUserId())
                .append("staffName", getStaffName())
                .append("imageUrl", getImageUrl())
                .append("hours", getHours())
                .append("timeClock", getTimeClock())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
