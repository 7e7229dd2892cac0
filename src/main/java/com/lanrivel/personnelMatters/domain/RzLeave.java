/*
 * Holds one employee's leave totals for a month. Each of nine leave kinds has its own hour count,
 * and the record also carries the employee, the department and a deletion flag. The @Excel
 * annotations decide which fields become spreadsheet columns and under which headings, and
 * @JsonFormat writes leaveDate as year-month in JSON. RzLeaveMapper reads and writes these
 * objects, and its lookup by user id and date returns a single record, so at most one match per
 * employee and date is expected. Audit fields come from BaseEntity and appear in toString.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 假期信息对象
 */
public class RzLeave extends BaseEntity
{
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 员工ID */
    @Excel(name = "员工ID")
    private Long userId;

    /** 部门ID */
    private Long deptId;

    /** 部门 */
    @Excel(name = "部门")
    private String deptName;

    /** 员工姓名 */
    @Excel(name = "员工姓名")
    private String name;

    /** 请假月份 */
    @Excel(name = "请假月份", readConverterExp = "到=月", dateFormat = "yyyy-MM")
    @JsonFormat(pattern = "yyyy-MM")
    private Date leaveDate;

    /** 病假 */
    @Excel(name = "病假时长", readConverterExp = "小=时")
    private Integer sickHours;

    /** 事假 */
    @Excel(name = "事假时长", readConverterExp = "小=时")
    private Integer absenceHours;

    /** 调休 */
    @Excel(name = "调休假时长", readConverterExp = "小=时")
    private Integer compensatoryHours;

    /** 婚假 */
    @Excel(name = "婚假时长", readConverterExp = "小=时")
    private Integer marriageHours;

    /** 年休 */
    @Excel(name = "年休假时长", readConverterExp = "小=时")
    private Integer annualHours;

    /** 产假 */
    @Excel(name = "产假时长", readConverterExp = "小=时")
    private Integer maternityHours;

    /** 陪产假 */
    @Excel(name = "陪产假时长", readConverterExp = "小=时")
    private Integer paternityHours;

    /** 丧假 */
    @Excel(name = "丧假时长", readConverterExp = "小=时")
    private Integer funeralHours;

    /** 工伤 */
    @Excel(name = "工伤假时长", readConverterExp = "小=时")
    private Integer workHours;

    /** 删除标识 */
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
     * userId is exported under the employee ID heading. Together with leaveDate it is the pair
     * that RzLeaveMapper.queryRzLeaveByDateAndUserId uses to find one record.
     */
    public void setUserId(Long userId) 
    {
        this.userId = userId;
    }

    public Long getUserId() 
    {
        return userId;
    }
    public void setDeptId(Long deptId) 
    {
        this.deptId = deptId;
    }

    public Long getDeptId() 
    {
        return deptId;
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
     * The full Date is kept in the object, but JSON and Excel only carry year and month. For
     * example, a day of 15 March is written as 2024-03 style text, so the day and the time are
     * lost after a round trip through either format.
     */
    public void setLeaveDate(Date leaveDate) 
    {
        this.leaveDate = leaveDate;
    }

    public Date getLeaveDate() 
    {
        return leaveDate;
    }

    /**
     * deptName is exported as a column while deptId is not, so a spreadsheet identifies the
     * department by name alone.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Hour fields are boxed Integers, so a leave kind that was never set stays null rather than
     * zero. Code that sums them must handle null before unboxing.
     */
    public void setSickHours(Integer sickHours)
    {
        this.sickHours = sickHours;
    }

    public Integer getSickHours() 
    {
        return sickHours;
    }
    public void setAbsenceHours(Integer absenceHours)
    {
        this.absenceHours = absenceHours;
    }

    public Integer getAbsenceHours() 
    {
        return absenceHours;
    }
    public void setCompensatoryHours(Integer compensatoryHours)
    {
        this.compensatoryHours = compensatoryHours;
    }

    public Integer getCompensatoryHours() 
    {
        return compensatoryHours;
    }
    public void setMarriageHours(Integer marriageHours) 
    {
        this.marriageHours = marriageHours;
    }

    public Integer getMarriageHours() 
    {
        return marriageHours;
    }
    public void setAnnualHours(Integer annualHours) 
    {
        this.annualHours = annualHours;
    }

    public Integer getAnnualHours() 
    {
        return annualHours;
    }
    public void setMaternityHours(Integer maternityHours) 
    {
        this.maternityHours = maternityHours;
    }

    public Integer getMaternityHours() 
    {
        return maternityHours;
    }
    public void setPaternityHours(Integer paternityHours) 
    {
        this.paternityHours = paternityHours;
    }

    public Integer getPaternityHours() 
    {
        return paternityHours;
    }
    public void setFuneralHours(Integer funeralHours) 
    {
        this.funeralHours = funeralHours;
    }

    public Integer getFuneralHours() 
    {
        return funeralHours;
    }
    public void setWorkHours(Integer workHours) 
    {
        this.workHours = workHours;
    }

    public Integer getWorkHours() 
    {
        return workHours;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    /**
     * Uses multi-line style, one field per line, and reads the inherited audit fields through
     * BaseEntity getters. deptName is not appended, so it does not show in this output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("userId", getUserId())
            .append("deptId", getDeptId())
            .append("name", getName())
            .append("leaveDate", getLeaveDate())
            .append("sickHours", getSickHours())
            .append("absenceHours", getAbsenceHours())
            .append("compensatoryHours", getCompensatoryHours())
            .append("marriageHours", getMarriageHours())
            .append("annualHours", getAnnualHours())
            .append("maternityHours", getMaternityHours())
            .append("paternityHours", getPaternityHours())
            .append("funeralHours", getFuneralHours())
            .append("workHours", getWorkHours())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
