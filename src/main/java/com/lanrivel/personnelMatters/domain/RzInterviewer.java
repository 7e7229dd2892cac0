/*
 * Records one job interview: the candidate's name, phone, applied post and interview date, whether
 * they passed, and a soft-delete flag. The five @Excel fields form the export columns, while id
 * and delFlag stay out of the export.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 面试信息对象
 */
public class RzInterviewer extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 姓名 */
    @Excel(name = "姓名")
    private String name;

    /** 联系电话 */
    @Excel(name = "联系电话")
    private String phone;

    /** 应聘岗位 */
    @Excel(name = "应聘岗位")
    private String post;

    /** 面试日期 */
    @Excel(name = "面试日期", dateFormat = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date interviewDate;

    /** 是否通过（是/否，新增时为否） */
    @Excel(name = "是否通过")
    private String ytFlag;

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

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPhone()
    {
        return phone;
    }

    /**
     * The phone number is kept as text, so leading zeros and separators survive unchanged.
     */
    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getPost()
    {
        return post;
    }

    public void setPost(String post)
    {
        this.post = post;
    }

    public Date getInterviewDate()
    {
        return interviewDate;
    }

    /**
     * Only the date part goes out, as yyyy-MM-dd, in both JSON and Excel.
     */
    public void setInterviewDate(Date interviewDate)
    {
        this.interviewDate = interviewDate;
    }

    public String getYtFlag()
    {
        return ytFlag;
    }

    /**
     * Holds the literal 是 or 否 text rather than a code; new records are expected to start as 否,
     * though the setter accepts any value.
     */
    public void setYtFlag(String ytFlag)
    {
        this.ytFlag = ytFlag;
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
        // Prints every one of the class's own fields, including phone, plus the inherited audit
        // values.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("name", getName())
            .append("phone", getPhone())
            .append("post", getPost())
            .append("interviewDate", getInterviewDate())
            .append("ytFlag", getYtFlag())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
