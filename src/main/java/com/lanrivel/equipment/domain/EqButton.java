/*
 * Holds one configurable button row with its name, number and icon address, plus the soft-delete
 * flag and audit fields inherited from BaseEntity. The getters and setters store values as given
 * with no checks, so the 1–6 range of num is not enforced here.
 */
package com.lanrivel.equipment.domain;

import com.lanrivel.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 自定义按钮对象 eq_button
 */
public class EqButton extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 按钮名称 */
    private String name;

    /** 按钮编号（1-6，与设备上报的 button 一致） */
    private String num;

    /** 按钮图标地址 */
    private String image;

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

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setNum(String num)
    {
        this.num = num;
    }

    public String getNum()
    {
        return num;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImage()
    {
        return image;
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
        // Multi-line output puts each field on its own line, including the inherited audit fields
        // read through their getters.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("name", getName())
                .append("num", getNum())
                .append("image", getImage())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
