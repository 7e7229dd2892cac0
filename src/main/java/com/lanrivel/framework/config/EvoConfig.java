/*
 * Binds evo.* settings into a static field so static callers such as ExcelUtilSs can read them.
 */
package com.lanrivel.framework.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 读取项目相关配置（application.yml 的 evo.*）
 */
@Component
@ConfigurationProperties(prefix = "evo")
public class EvoConfig
{
    /** 多工作表导出保存的目录 */
    private static String downloadPath = "./download/";

    public static String getDownloadPath()
    {
        return downloadPath;
    }

    /**
     * Binding writes through this instance setter; before it runs, the default ./download/
     * applies.
     */
    public void setDownloadPath(String downloadPath)
    {
        EvoConfig.downloadPath = downloadPath;
    }
}
