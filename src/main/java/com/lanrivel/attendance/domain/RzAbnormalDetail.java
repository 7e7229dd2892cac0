/*
 * A mutable bean for one abnormal punch detail, linked to its parent abnormal record through
 * abnormalId. BaseEntity supplies the audit fields that toString also prints. The two date fields
 * use different precision: day-only for the attendance date and to-the-second for the punch time.
 * Each pattern is given both to Jackson and in the @Excel dateFormat.
 */
package com.lanrivel.attendance.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 异常打卡明细表对象
 */
public class RzAbnormalDetail extends BaseEntity {
    /**
     * Fixed version id for Java serialization, kept constant so serialized forms stay compatible
     * when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 异常打卡id
     */
    @Excel(name = "异常ID")
    private Long abnormalId;

    /**
     * 员工姓名
     */
    @Excel(name = "员工姓名")
    private String name;

    /**
     * 考勤时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "考勤时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date clockDate;

    private String clockType;

    /**
     * 异常打卡时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "打卡时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date abnormalTime;

    /**
     * 激励金额
     */
    @Excel(name = "激励金额")
    private BigDecimal money;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 备注
     */
    private String remarks;


    /**
     * Under the yyyy-MM-dd pattern, time of day is dropped when this is written as JSON, and a
     * parsed value starts at midnight.
     */
    public Date getClockDate() {
        return clockDate;
    }

    public void setClockDate(Date clockDate) {
        this.clockDate = clockDate;
    }

    public String getClockType() {
        return clockType;
    }

    public void setClockType(String clockType) {
        this.clockType = clockType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public Long getAbnormalId() {
        return abnormalId;
    }

    public void setAbnormalId(Long abnormalId) {
        this.abnormalId = abnormalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps full date and time. The yyyy-MM-dd HH:mm:ss pattern drops only milliseconds from JSON
     * output.
     */
    public void setAbnormalTime(Date abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public Date getAbnormalTime() {
        return abnormalTime;
    }

    /**
     * BigDecimal keeps the amount exact. Nothing here rounds it or sets its scale, so the caller's
     * scale is kept.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * Stored as a raw String. This class neither checks its value nor filters by it.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Multi-line output, one field per line. It includes the BaseEntity audit fields but not
        // clockDate or clockType, so those two never show in text built by this method.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("abnormalId", getAbnormalId())
                .append("name", getName())
                .append("abnormalTime", getAbnormalTime())
                .append("money", getMoney())
                .append("remarks", getRemarks())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateTime", getUpdateTime())
                .append("updateBy", getUpdateBy())
                .toString();
    }
}
