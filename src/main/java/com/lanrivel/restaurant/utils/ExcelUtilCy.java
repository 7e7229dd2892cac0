/*
 * Adds a four-argument export that hands a main list, per-sheet lists and sheet names to the
 * parent's six-argument export, leaving its last two arguments null.
 */
package com.lanrivel.restaurant.utils;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.poi.ExcelUtilSs;

import java.util.List;

/**
 * 餐饮统计多工作表导出：总表与各公司分表，无标题与页脚
 */
public class ExcelUtilCy<T> extends ExcelUtilSs<T>
{
    public ExcelUtilCy(Class<T> clazz)
    {
        super(clazz);
    }

    public AjaxResult exportExcel(List<T> list, List<List<T>> lists, String sheetName, List<String> sheetNameList)
    {
        return exportExcel(list, lists, sheetName, sheetNameList, null, null);
    }
}
