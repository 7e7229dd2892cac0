/*
 * Adds null checks on top of the commons-lang3 string helpers this class inherits.
 */
package com.lanrivel.common.utils;

/**
 * 字符串工具类
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils
{
    /**
     * 判断一个对象是否为空
     */
    public static boolean isNull(Object object)
    {
        return object == null;
    }

    /**
     * 判断一个对象是否非空
     */
    public static boolean isNotNull(Object object)
    {
        return !isNull(object);
    }
}
