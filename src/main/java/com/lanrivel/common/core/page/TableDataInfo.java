/*
 * Paged table response holding the page rows, the total count, a status code and a message; it is
 * built once through its constructor and has no setters.
 */
package com.lanrivel.common.core.page;

import java.io.Serializable;
import java.util.List;

/**
 * 表格分页数据对象
 */
public class TableDataInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 总记录数 */
    private long total;

    /** 列表数据 */
    private List<?> rows;

    /** 消息状态码 */
    private int code;

    /** 消息内容 */
    private String msg;

    /**
     * Parameters come in the order rows, total, code, msg, which differs from the order the fields
     * are declared in.
     */
    public TableDataInfo(List<?> rows, long total, int code, String msg)
    {
        this.rows = rows;
        this.total = total;
        this.code = code;
        this.msg = msg;
    }

    public long getTotal()
    {
        return total;
    }

    public List<?> getRows()
    {
        return rows;
    }

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }
}
