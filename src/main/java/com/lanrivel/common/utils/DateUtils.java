/*
 * Inherits the Commons Lang date helpers and adds a call that returns the current time.
 */
package com.lanrivel.common.utils;

import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils extends org.apache.commons.lang3.time.DateUtils
{
    /**
     * 获取当前Date型日期
     */
    public static Date getNowDate()
    {
        return new Date();
    }
}
