/*
 * Holds one punch record of rz_attendance_detail: who punched, when, with which button type and on
 * which device, plus a delete flag and the audit fields from BaseEntity. Unlike the other
 * attendance entities it carries no @Excel annotations, so none of its fields are marked for
 * export.
 */
package com.lanrivel.attendance.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 考勤打卡明细对象 rz_attendance_detail（设备上报的一次打卡）
 */
public class RzAttendanceDetail extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 员工ID
     */
    private Long staffId;

    /**
     * 员工姓名
     */
    private String name;

    /**
     * 打卡时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date dateTime;

    /**
     * 打卡类型（上班卡/加班卡/下班卡/撤销）
     */
    private String buttonType;

    /**
     * 设备编号
     */
    private String equipmentCode;

    /**
     * 删除标识（0正常 1删除）
     */
    private String delFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The punch time keeps its seconds in JSON, so two punches within the same minute can still be
     * told apart.
     */
    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Button type is free text; the field comment lists start, overtime, end and revoke, and
     * nothing here rejects any other value.
     */
    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    /**
     * The device code is stored as a string, so its exact text, including any leading zeros, is
     * kept.
     */
    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Text lists every field and the audit fields, except the inherited remark.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("name", getName())
                .append("dateTime", getDateTime())
                .append("buttonType", getButtonType())
                .append("equipmentCode", getEquipmentCode())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
