/*
 * Reads the current user's name from the Spring Security context.
 */
package com.lanrivel.common.utils;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 安全服务工具类
 */
public class SecurityUtils
{
    /**
     * 获取登录用户名；无人登录时（设备接口、定时任务）为 null
     */
    public static String getUsername()
    {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Anonymous tokens carry a placeholder name, so they are treated like no authentication
        // and yield null instead.
        if (authentication == null || authentication instanceof AnonymousAuthenticationToken)
        {
            return null;
        }
        return authentication.getName();
    }
}
