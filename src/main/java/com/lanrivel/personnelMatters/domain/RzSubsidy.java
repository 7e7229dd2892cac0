/*
 * Defines one subsidy level: a name tied to an education dictionary label and the amount paid,
 * with a soft-delete flag and the inherited audit fields. Name and value are the export columns.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.annotation.Excel;
import com.lanrivel.common.core.domain.BaseEntity;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 补助信息对象
 */
public class RzSubsidy extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 补助名称（与学历字典标签对应，唯一） */
    @Excel(name = "补助名称")
    private String name;

    /** 补助标准 */
    @Excel(name = "补助标准")
    private BigDecimal value;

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

    /**
     * The name is meant to be unique and to equal an education label, but the setter checks
     * neither.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public BigDecimal getValue()
    {
        return value;
    }

    /**
     * BigDecimal keeps amounts such as 150.50 exact; its equals treats 150.5 and 150.50 as
     * different, while compareTo does not.
     */
    public void setValue(BigDecimal value)
    {
        this.value = value;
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
            .append("name", getName())
            .append("value", getValue())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
