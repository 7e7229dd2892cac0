/*
 * Immutable response body of code, message and optional data; the static factories fix the code to
 * 200 or 500 and leave data null.
 */
package com.lanrivel.common.core.domain;

/**
 * 操作消息提醒
 */
public class AjaxResult
{
    /** 成功状态码 */
    public static final int SUCCESS = 200;

    /** 错误状态码 */
    public static final int ERROR = 500;

    private final int code;

    private final String msg;

    private final Object data;

    /**
     * The constructor is public so that callers such as BaseController.success can attach data,
     * which none of the factories do.
     */
    public AjaxResult(int code, String msg, Object data)
    {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static AjaxResult success()
    {
        return new AjaxResult(SUCCESS, "操作成功", null);
    }

    public static AjaxResult success(String msg)
    {
        return new AjaxResult(SUCCESS, msg, null);
    }

    /**
     * Delegates with the default failure message, so both error factories share one construction
     * path.
     */
    public static AjaxResult error()
    {
        return error("操作失败");
    }

    public static AjaxResult error(String msg)
    {
        return new AjaxResult(ERROR, msg, null);
    }

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public Object getData()
    {
        return data;
    }
}
