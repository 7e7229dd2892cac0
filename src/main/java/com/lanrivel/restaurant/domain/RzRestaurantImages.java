/*
 * Holds a canteen face photo for one person: the name, the photo location and a soft-delete flag,
 * keyed by an id that the device side also uses as its user id. No field is marked for export or
 * given a JSON format.
 */
package com.lanrivel.restaurant.domain;

import com.lanrivel.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 食堂人脸照片对象 rz_restaurant_images
 */
public class RzRestaurantImages extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id（同时作为设备端的 user_id） */
    private Long id;

    /** 姓名 */
    private String name;

    /** 照片地址 */
    private String imageUrl;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    /**
     * The same id serves as the device user_id, so it must stay the same once a device holds it.
     */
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

    /**
     * Stores the location string as given; it is not checked or resolved here.
     */
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl()
    {
        return imageUrl;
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
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("name", getName())
                .append("imageUrl", getImageUrl())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
