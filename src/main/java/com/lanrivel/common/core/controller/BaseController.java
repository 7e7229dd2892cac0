/*
 * Base for web controllers: it binds request date strings to Date, starts PageHelper paging from
 * request parameters, and wraps results into TableDataInfo or AjaxResult. A list handler calls
 * startPage right before its query and then getDataTable on the list that query returned.
 */
package com.lanrivel.common.core.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * web层通用数据处理
 */
public class BaseController
{
    /** 请求参数中可以绑定到日期字段的格式 */
    private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM" };

    /**
     * 将前台传递过来的日期格式的字符串，自动转化为Date类型
     */
    @InitBinder
    public void initBinder(WebDataBinder binder)
    {
        binder.registerCustomEditor(Date.class, new PropertyEditorSupport()
        {
            @Override
            public void setAsText(String text)
            {
                try
                {
                    // Blank or missing text binds null; otherwise the patterns are tried in order
                    // with lenient parsing off, so a year-month value becomes midnight on the
                    // first of that month and an impossible month fails.
                    setValue(text == null || text.isEmpty() ? null : DateUtils.parseDateStrictly(text, DATE_PATTERNS));
                }
                catch (ParseException e)
                {
                    // Rethrowing as IllegalArgumentException lets Spring report a binding error
                    // for the field instead of passing on a checked parse exception.
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
            }
        });
    }

    /**
     * 设置请求分页数据，只作用于其后的第一条查询
     */
    protected void startPage()
    {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String pageNum = request.getParameter("pageNum");
        String pageSize = request.getParameter("pageSize");
        // Paging starts only when both parameters are present; non-numeric values make parseInt
        // throw NumberFormatException.
        if (pageNum != null && pageSize != null)
        {
            PageHelper.startPage(Integer.parseInt(pageNum), Integer.parseInt(pageSize));
        }
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list)
    {
        // When the list is the page PageHelper returned, PageInfo reads its full row count; for
        // any other list the total is just the list's size.
        return new TableDataInfo(list, new PageInfo<>(list).getTotal(), AjaxResult.SUCCESS, "查询成功");
    }

    /**
     * 返回成功数据
     */
    public AjaxResult success(Object data)
    {
        return new AjaxResult(AjaxResult.SUCCESS, "操作成功", data);
    }

    /**
     * 响应返回结果
     *
     * @param rows 影响行数
     */
    protected AjaxResult toAjax(int rows)
    {
        // Any positive row count counts as success, so zero affected rows returns the default
        // error reply.
        return rows > 0 ? AjaxResult.success() : AjaxResult.error();
    }
}
