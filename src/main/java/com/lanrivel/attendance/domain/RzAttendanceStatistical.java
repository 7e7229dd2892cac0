/*
 * One employee's attendance summary for a month, as a mutable bean. Durations are BigDecimal hours
 * and occurrences are Long counts. The month is a Date that JSON and the @Excel dateFormat reduce
 * to year and month. Department appears three ways: a single deptId, a list deptIds, and a
 * deptName text. Only deptName carries an export label. Every accessor is a plain get or set, so
 * no total is derived from the others.
 */
package com.lanrivel.attendance.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 考勤统计对象
 */
public class RzAttendanceStatistical extends BaseEntity {
    /**
     * Fixed version id for Java serialization, kept constant so serialized forms stay compatible
     * when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @Excel(name = "主键ID")
    private Long id;

    /**
     * 所属员工id
     */
    private Long staffId;

    /**
     * 所属月份
     */
    @Excel(name = "所属月份", width = 30, dateFormat = "yyyy-MM")
    @JsonFormat(pattern = "yyyy-MM")
    private Date month;

    private Long deptId;

    /**
     * Setter and getter pass the same List reference through without copying. Changing the
     * caller's list later also changes this object's view of it.
     */
    private List<Long> deptIds;
    /**
     * 所属部门
     */
    @Excel(name = "所属部门")
    private String deptName;

    /**
     * 员工姓名
     */
    @Excel(name = "员工姓名")
    private String name;

    /**
     * 应出勤(小时)
     */
    @Excel(name = "应出勤(小时)")
    private BigDecimal shouldAttendance;

    /**
     * 实出勤(小时)
     */
    @Excel(name = "实出勤(小时)")
    private BigDecimal realAttendance;

    /**
     * 打卡时长(小时)
     */
    @Excel(name = "打卡时长(小时)")
    private BigDecimal essentialAttendance;

    /**
     * 加班时长(小时)
     */
    @Excel(name = "加班时长(小时)")
    private BigDecimal workOvertimeNumber;

    /**
     * 请假时长(小时)
     */
    @Excel(name = "请假时长(小时)")
    private BigDecimal absenteeism;

    /**
     * 特殊加班(小时)
     */
    @Excel(name = "特殊加班(小时)")
    private BigDecimal overTimeHours;

    /**
     * 异常次数
     */
    @Excel(name = "异常次数")
    private Long lateNumber;

    /**
     * 早退次数
     */
    private Long leaveEarly;

    /**
     * 旷工次数
     */
    private Long lessNumber;

    /**
     * 夜班次数
     */
    @Excel(name = "夜班次数")
    private Long nightNumber;

    /**
     * 中班次数
     */
    @Excel(name = "中班次数")
    private Long middleShiftNumber;

    /**
     * 删除标识
     */
    private String delFlag;


    /**
     * Special overtime is a separate field from workOvertimeNumber. Nothing here adds one to the
     * other, so a combined overtime figure must sum both.
     */
    public BigDecimal getOverTimeHours() {
        return overTimeHours;
    }

    public void setOverTimeHours(BigDecimal overTimeHours) {
        this.overTimeHours = overTimeHours;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getStaffId() {
        return staffId;
    }

    /**
     * Only year and month survive the yyyy-MM JSON pattern. Parsing a year-month string gives the
     * first day of that month at midnight, and any day set here is lost on output.
     */
    public void setMonth(Date month) {
        this.month = month;
    }

    public Date getMonth() {
        return month;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Should, real and punch-clock hours are stored independently. No check keeps real hours at or
     * below should hours, or ties either to essentialAttendance.
     */
    public void setShouldAttendance(BigDecimal shouldAttendance) {
        this.shouldAttendance = shouldAttendance;
    }

    public BigDecimal getShouldAttendance() {
        return shouldAttendance;
    }

    public void setRealAttendance(BigDecimal realAttendance) {
        this.realAttendance = realAttendance;
    }

    public BigDecimal getRealAttendance() {
        return realAttendance;
    }

    public void setEssentialAttendance(BigDecimal essentialAttendance) {
        this.essentialAttendance = essentialAttendance;
    }

    public BigDecimal getEssentialAttendance() {
        return essentialAttendance;
    }

    public void setWorkOvertimeNumber(BigDecimal workOvertimeNumber) {
        this.workOvertimeNumber = workOvertimeNumber;
    }

    public BigDecimal getWorkOvertimeNumber() {
        return workOvertimeNumber;
    }

    /**
     * Hours, not a count, despite sitting beside the count fields. The export label reads as leave
     * duration in hours.
     */
    public void setAbsenteeism(BigDecimal absenteeism) {
        this.absenteeism = absenteeism;
    }

    public BigDecimal getAbsenteeism() {
        return absenteeism;
    }

    public void setLateNumber(Long lateNumber) {
        this.lateNumber = lateNumber;
    }

    public Long getLateNumber() {
        return lateNumber;
    }

    public void setLeaveEarly(Long leaveEarly) {
        this.leaveEarly = leaveEarly;
    }

    public Long getLeaveEarly() {
        return leaveEarly;
    }

    public void setLessNumber(Long lessNumber) {
        this.lessNumber = lessNumber;
    }

    public Long getLessNumber() {
        return lessNumber;
    }

    /**
     * Counts are Long and may be null when unset. Code summing them must handle null rather than
     * assume zero.
     */
    public void setNightNumber(Long nightNumber) {
        this.nightNumber = nightNumber;
    }

    public Long getNightNumber() {
        return nightNumber;
    }

    /**
     * Middle-shift count, exported like nightNumber. The two shift counts are independent, and
     * neither is derived from hours.
     */
    public void setMiddleShiftNumber(Long middleShiftNumber) {
        this.middleShiftNumber = middleShiftNumber;
    }

    public Long getMiddleShiftNumber() {
        return middleShiftNumber;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Prints id through delFlag in field order, but not deptIds, deptName or overTimeHours.
        // Unlike RzAbnormalDetail, it prints no BaseEntity audit fields.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("staffId", getStaffId())
                .append("month", getMonth())
                .append("deptId", getDeptId())
                .append("name", getName())
                .append("shouldAttendance", getShouldAttendance())
                .append("realAttendance", getRealAttendance())
                .append("essentialAttendance", getEssentialAttendance())
                .append("workOvertimeNumber", getWorkOvertimeNumber())
                .append("absenteeism", getAbsenteeism())
                .append("lateNumber", getLateNumber())
                .append("leaveEarly", getLeaveEarly())
                .append("lessNumber", getLessNumber())
                .append("nightNumber", getNightNumber())
                .append("middleShiftNumber", getMiddleShiftNumber())
                .append("delFlag", getDelFlag())
                .toString();
    }
}
