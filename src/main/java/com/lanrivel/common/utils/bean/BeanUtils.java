package com.lanrivel.common.utils.bean;

/**
 * Bean 工具类
 */
public class BeanUtils
{
    /**
     * 按同名属性复制对象
     *
     * @param src 源对象
     * @param dest 目标对象
     */
    public static void copyProperties(Object src, Object dest)
    {
        // Source comes first, as in Spring; same-named properties of dest are overwritten, null
        // values included.
        org.springframework.beans.BeanUtils.copyProperties(src, dest);
    }
}
