/*
 * Holds one reported state of a device identified by its SN: connection state, version code and
 * name, IP and report time, plus the soft-delete flag and inherited audit fields. Values are
 * stored as given, with no parsing or checks.
 */
package com.lanrivel.equipment.domain;

import com.lanrivel.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 设备SN详情对象 eq_sn_detail
 */
public class EqSnDetail extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 设备SN */
    private String sn;

    /** 连接状态 */
    private String type;

    /** 版本号 */
    private String versionCode;

    /** 版本名称 */
    private String versionName;

    /** 设备IP */
    private String ip;

    /** 设备上报时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date snTime;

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

    public void setSn(String sn)
    {
        this.sn = sn;
    }

    public String getSn()
    {
        return sn;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setVersionCode(String versionCode)
    {
        this.versionCode = versionCode;
    }

    public String getVersionCode()
    {
        return versionCode;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public String getIp()
    {
        return ip;
    }

    public void setSnTime(Date snTime)
    {
        this.snTime = snTime;
    }

    public Date getSnTime()
    {
        return snTime;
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
        // snTime prints here through Date.toString, not the JSON pattern.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("sn", getSn())
                .append("type", getType())
                .append("versionCode", getVersionCode())
                .append("versionName", getVersionName())
                .append("ip", getIp())
                .append("snTime", getSnTime())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
