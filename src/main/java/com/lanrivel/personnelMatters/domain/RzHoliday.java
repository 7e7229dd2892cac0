/*
 * Marks a single calendar date as special, either as a statutory holiday with no work or as a
 * make-up working day, chosen by specialFlag. It also carries a delete flag and the inherited
 * audit fields.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 节假日对象
 */
public class RzHoliday extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date holiday;

    /** 0 法定节假日（不上班），1 调休上班日 */
    private String specialFlag;

    /** 删除标识 */
    private String delFlag;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Date getHoliday()
    {
        return holiday;
    }

    /**
     * JSON reads and writes the date as yyyy-MM-dd, so any time of day in the stored Date is not
     * shown.
     */
    public void setHoliday(Date holiday)
    {
        this.holiday = holiday;
    }

    public String getSpecialFlag()
    {
        return specialFlag;
    }

    /**
     * The flag is a String, so callers must compare it with equals: "0" is a day off and "1" a
     * working day, and other values are not rejected.
     */
    public void setSpecialFlag(String specialFlag)
    {
        this.specialFlag = specialFlag;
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
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("holiday", getHoliday())
            .append("specialFlag", getSpecialFlag())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
