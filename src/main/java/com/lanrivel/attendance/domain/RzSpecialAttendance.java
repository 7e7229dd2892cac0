/*
 * Holds one row of rz_special_attendance, a single start and end pair recorded for an employee on
 * a given date, together with the resulting overtime hours. It is a plain bean with getters and
 * setters and no checks, and the audit fields come from BaseEntity. The @Excel annotations export
 * the name, date, both times and the hours. Unlike the daily and monthly entities it has no
 * deptName field, so an export of these rows has no department column.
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
 * 加班考勤记录对象 rz_special_attendance（特殊加班设备的一次上下班打卡）
 */
public class RzSpecialAttendance extends BaseEntity {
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
    @Excel(name = "员工姓名")
    private String name;

    /**
     * 部门ID
     */
    private Long deptId;

    /**
     * 考勤日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "考勤日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date attendanceDate;

    /**
     * 开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "开始时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date workStartTime;

    /**
     * 结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "结束时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date workEndTime;

    /**
     * 加班时长(小时)
     */
    @Excel(name = "加班时长(小时)")
    private BigDecimal workHours;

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

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    /**
     * Formatted as yyyy-MM-dd in JSON and in the export, so the time part of this Date is not
     * shown.
     */
    public Date getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(Date attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    /**
     * Start and end are full timestamps with seconds; nothing here checks that end follows start
     * or that both fall on attendanceDate.
     */
    public Date getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(Date workStartTime) {
        this.workStartTime = workStartTime;
    }

    public Date getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(Date workEndTime) {
        this.workEndTime = workEndTime;
    }

    /**
     * Hours are stored as given and are not recomputed from the two times, so a caller that
     * changes either time must set the hours again.
     */
    public BigDecimal getWorkHours() {
        return workHours;
    }

    public void setWorkHours(BigDecimal workHours) {
        this.workHours = workHours;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Text lists the entity fields and the audit fields, leaving out the inherited remark.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("name", getName())
                .append("deptId", getDeptId())
                .append("attendanceDate", getAttendanceDate())
                .append("workStartTime", getWorkStartTime())
                .append("workEndTime", getWorkEndTime())
                .append("workHours", getWorkHours())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
