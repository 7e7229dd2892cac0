/*
 * Builds one XLSX workbook with a summary sheet followed by one sheet per sublist, all laid out by
 * the inherited writeSheet, and saves it as a file instead of streaming it. Sheet names pass
 * through uniqueSheetName, which shares one set of used names across the whole workbook.
 */
package com.lanrivel.common.utils.poi;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.framework.config.EvoConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 多工作表导出：总表在前，其后每个分表一页，保存到下载目录
 */
public class ExcelUtilSs<T> extends ExcelUtil<T>
{
    private static final Logger log = LoggerFactory.getLogger(ExcelUtilSs.class);

    public ExcelUtilSs(Class<T> clazz)
    {
        super(clazz);
    }

    /**
     * @param list 总表数据
     * @param lists 各分表数据
     * @param sheetName 总表名
     * @param sheetNameList 分表名，与 lists 同序
     * @param title 表头上方的标题行，null 时没有
     * @param footer 数据下方的页脚行，null 时没有
     * @return 成功时消息为保存的文件名
     */
    public AjaxResult exportExcel(List<T> list, List<List<T>> lists, String sheetName, List<String> sheetNameList, String title, String footer)
    {
        // The UUID prefix keeps file names apart; the caller receives this name, not a path, in
        // the success result.
        String fileName = UUID.randomUUID() + "_" + (title != null ? title : sheetName) + ".xlsx";
        File file = new File(EvoConfig.getDownloadPath(), fileName);
        file.getParentFile().mkdirs();
        Set<String> used = new HashSet<>();
        try (Workbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file))
        {
            writeSheet(wb, uniqueSheetName(sheetName, used), list, title, footer);
            for (int i = 0; i < lists.size(); i++)
            {
                // Missing names fall back to Sheet plus the position counting the summary sheet:
                // an unnamed third sublist (i = 2) becomes Sheet4.
                String name = i < sheetNameList.size() ? sheetNameList.get(i) : "Sheet" + (i + 2);
                // Every sheet repeats the same title and footer; lists must not be null, and any
                // exception is logged and returned as the error result.
                writeSheet(wb, uniqueSheetName(name, used), lists.get(i), title, footer);
            }
            wb.write(out);
            return AjaxResult.success(fileName);
        }
        catch (Exception e)
        {
            log.error("导出Excel异常{}", e.getMessage(), e);
            return AjaxResult.error("导出Excel失败，请联系网站管理员！");
        }
    }

    /**
     * 工作表名须合法且不重复，重名的加序号
     */
    private static String uniqueSheetName(String name, Set<String> used)
    {
        String safe = WorkbookUtil.createSafeSheetName(name);
        String unique = safe;
        // Names are compared lower-cased, matching the workbook's case-insensitive duplicate
        // check; on a clash, (n) is appended and the base is cut so the name stays within 31
        // characters, so a second Report becomes Report(2).
        for (int n = 2; !used.add(unique.toLowerCase()); n++)
        {
            String suffix = "(" + n + ")";
            unique = safe.substring(0, Math.min(safe.length(), 31 - suffix.length())) + suffix;
        }
        return unique;
    }
}
