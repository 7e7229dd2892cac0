/*
 * Holds one special-overtime staff entry: the employee id and name, a face photo location and a
 * soft-delete flag, alongside the audit fields inherited from BaseEntity. Getters and setters
 * store values unchanged, with no validation or defaults, and toString prints them for logging.
 */
package com.lanrivel.personnelMatters.domain;

import com.lanrivel.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 特殊加班人员对象
 */
public class EqOverStaff extends BaseEntity
{
    /**
     * Fixed serialization version, so serialized instances stay compatible as long as the fields
     * do.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /** 员工ID */
    private Long userId;

    /** 员工姓名（关联 sys_staff） */
    private String staffName;

    /** 人脸照片地址 */
    private String imageUrl;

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

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String getStaffName()
    {
        return staffName;
    }

    public void setStaffName(String staffName)
    {
        this.staffName = staffName;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Accepts any string; keeping to "0" or "1" is left to callers.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    @Override
    public String toString() {
        // Prints the class identity and one name=value line per listed field, ending with the four
        // audit values from BaseEntity.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("userId", getUserId())
            .append("staffName", getStaffName())
            .append("imageUrl", getImageUrl())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
