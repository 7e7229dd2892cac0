/*
 * Holds one row of rz_attendance, the daily attendance record of one employee for one date. It
 * carries the first and last punch times, the hours worked, the shift rule that applied, separate
 * anomaly flags for the start and end punch, counts of night and middle shifts, and a remark.
 * Fields are plain values behind getters and setters with no checks. The @Excel annotations set
 * which fields form the export sheet and how dates and flags are rendered, and the audit fields
 * come from BaseEntity.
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
 * 每日考勤记录对象 rz_attendance（一名员工一天一条，按月预先生成）
 */
public class RzAttendance extends BaseEntity {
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
     * 所属部门（查询后按部门ID填充，非本表字段）
     */
    @Excel(name = "所属部门")
    private String deptName;

    /**
     * 考勤日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "考勤日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date attendanceDate;

    /**
     * 上班打卡时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "上班时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date workStartTime;

    /**
     * 下班打卡时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "下班时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date workEndTime;

    /**
     * 出勤时长(小时)
     */
    @Excel(name = "出勤时长(小时)")
    private BigDecimal workSum;

    /**
     * 打卡规则（上班卡（单班制）/（双班制）/（三班制））
     */
    @Excel(name = "打卡规则")
    private String rules;

    /**
     * 上班打卡异常（0正常 1异常）
     */
    @Excel(name = "上班异常", readConverterExp = "0=正常,1=异常")
    private String ycsFlag;

    /**
     * 下班打卡异常（0正常 1异常）
     */
    @Excel(name = "下班异常", readConverterExp = "0=正常,1=异常")
    private String ycxFlag;

    /**
     * 夜班次数
     */
    @Excel(name = "夜班次数")
    private Integer nightNumber;

    /**
     * 中班次数
     */
    @Excel(name = "中班次数")
    private Integer middleShiftNumber;

    /**
     * 备注（公休/加班）
     */
    @Excel(name = "备注")
    private String remarks;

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * The date is serialized as yyyy-MM-dd, so only the calendar day reaches JSON and Excel, while
     * the start and end punches keep their seconds.
     */
    public Date getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(Date attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    /**
     * Start and end punches are full timestamps and may be null; nothing here ties them to
     * attendanceDate or puts them in order.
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
     * Hours worked are a BigDecimal set by the caller; this class does not derive them from the
     * two punch times, so the two can disagree if only one side is updated.
     */
    public BigDecimal getWorkSum() {
        return workSum;
    }

    public void setWorkSum(BigDecimal workSum) {
        this.workSum = workSum;
    }

    /**
     * The rule is free text; the field comment lists single, double and three-shift variants, but
     * no value is checked here.
     */
    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getYcsFlag() {
        return ycsFlag;
    }

    public void setYcsFlag(String ycsFlag) {
        this.ycsFlag = ycsFlag;
    }

    /**
     * Kept apart from the start flag so that one day can show a normal start punch and an abnormal
     * end punch, or the reverse.
     */
    public String getYcxFlag() {
        return ycxFlag;
    }

    public void setYcxFlag(String ycxFlag) {
        this.ycxFlag = ycxFlag;
    }

    /**
     * Shift counts are boxed Integers, so a row can hold null as well as 0, and code that adds
     * them up has to handle null.
     */
    public Integer getNightNumber() {
        return nightNumber;
    }

    public void setNightNumber(Integer nightNumber) {
        this.nightNumber = nightNumber;
    }

    public Integer getMiddleShiftNumber() {
        return middleShiftNumber;
    }

    public void setMiddleShiftNumber(Integer middleShiftNumber) {
        this.middleShiftNumber = middleShiftNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The text includes every entity field and the audit fields, except deptName and the inherited
     * remark.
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
                .append("workSum", getWorkSum())
                .append("rules", getRules())
                .append("ycsFlag", getYcsFlag())
                .append("ycxFlag", getYcxFlag())
                .append("nightNumber", getNightNumber())
                .append("middleShiftNumber", getMiddleShiftNumber())
                .append("remarks", getRemarks())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
