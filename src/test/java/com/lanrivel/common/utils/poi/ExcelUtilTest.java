/*
 * Tests the Excel helpers without a Spring context. ExcelUtil exports RzAttendanceStatistical to a
 * mock servlet response and imports it from a workbook built in memory. ExcelUtilSs writes a
 * multi-sheet salary workbook into a temporary download directory, and that file is read back.
 * Every check reads cells by position, so the tests depend on the column and row layout the
 * helpers produce.
 */
package com.lanrivel.common.utils.poi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.finance.domain.vo.SalaryVo;
import com.lanrivel.framework.config.EvoConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockHttpServletResponse;

class ExcelUtilTest
{
    /**
     * Sets only the id, name, month and should-attendance fields, so all other columns export
     * empty.
     */
    private static RzAttendanceStatistical statistical(long id, String name, String hours) throws Exception
    {
        RzAttendanceStatistical s = new RzAttendanceStatistical();
        s.setId(id);
        s.setName(name);
        // The month is parsed from a full date, but the export shows only year and month.
        s.setMonth(new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-15"));
        s.setShouldAttendance(new BigDecimal(hours));
        return s;
    }

    @Test
    void exportWritesAnnotatedColumns() throws Exception
    {
        MockHttpServletResponse response = new MockHttpServletResponse();
        new ExcelUtil<>(RzAttendanceStatistical.class).exportExcel(response,
                List.of(statistical(1, "张三", "176.5"), statistical(2, "李四", "168")), "考勤统计");
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray())))
        {
            Sheet sheet = wb.getSheet("考勤统计");
            Row header = sheet.getRow(0);
            assertEquals("主键ID", header.getCell(0).getStringCellValue());
            assertEquals("所属月份", header.getCell(1).getStringCellValue());
            assertEquals("应出勤(小时)", header.getCell(4).getStringCellValue());
            // Last row index 2 means a header plus the two records.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("2026-03", sheet.getRow(1).getCell(1).getStringCellValue());
            // The BigDecimal exports as a numeric cell, not as text.
            assertEquals(176.5, sheet.getRow(1).getCell(4).getNumericCellValue());
            assertEquals("李四", sheet.getRow(2).getCell(3).getStringCellValue());
        }
    }

    @Test
    void importFillsFieldsFromHeaders() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Workbook wb = new XSSFWorkbook())
        {
            Sheet sheet = wb.createSheet();
            // The headers are in a different order from the export columns, so a match proves
            // import maps by title rather than by position.
            String[][] cells = { { "员工姓名", "主键ID", "所属月份", "应出勤(小时)", "异常次数" },
                    { "张三", "7", "2026-03", "176.5", "2" }, { "", "", "", "", "" }, { "李四", "8", "2026-04", "160", "0" } };
            for (int r = 0; r < cells.length; r++)
            {
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells[r].length; c++)
                {
                    // The ID and number columns are written as numeric cells, while the blank row
                    // keeps empty strings.
                    if (r > 0 && (c == 1 || c == 3 || c == 4) && !cells[r][c].isEmpty())
                        row.createCell(c).setCellValue(Double.parseDouble(cells[r][c]));
                    else
                        row.createCell(c).setCellValue(cells[r][c]);
                }
            }
            wb.write(bytes);
        }
        List<RzAttendanceStatistical> list = new ExcelUtil<>(RzAttendanceStatistical.class).importExcel(new ByteArrayInputStream(bytes.toByteArray()));
        // The all-blank middle row is skipped, which leaves two records.
        assertEquals(2, list.size());
        RzAttendanceStatistical first = list.get(0);
        assertEquals(7L, first.getId());
        assertEquals("张三", first.getName());
        assertEquals("2026-03", new SimpleDateFormat("yyyy-MM").format(first.getMonth()));
        assertEquals(0, new BigDecimal("176.5").compareTo(first.getShouldAttendance()));
        // The 异常次数 column fills lateNumber.
        assertEquals(2L, first.getLateNumber());
        // No column maps to staffId, so it stays null.
        assertNull(first.getStaffId());
        assertEquals(8L, list.get(1).getId());
    }

    @Test
    void multiSheetExportIsSavedWithTitleAndFooter(@TempDir Path dir) throws Exception
    {
        // The file is later opened from dir, so ExcelUtilSs must use the path set here, even
        // though this EvoConfig instance is not kept.
        new EvoConfig().setDownloadPath(dir.toString());
        SalaryVo total = new SalaryVo();
        total.setName("总计：");
        SalaryVo row = new SalaryVo();
        row.setDeptName("生产部");
        row.setName("张三");
        row.setSalary(new BigDecimal("5000.00"));
        // Takes the totals list, one row list per sheet (the second is empty), the summary sheet
        // name, a sheet name for each list, a title and a footer.
        AjaxResult result = new ExcelUtilSs<>(SalaryVo.class).exportExcel(List.of(total), List.of(List.of(row), List.of()),
                "总表", List.of("生产部", "生产部"), "2026-03月工资汇总表", "制表:");
        assertEquals(AjaxResult.SUCCESS, result.getCode());
        // On success the message holds the file name inside the download directory.
        try (Workbook wb = WorkbookFactory.create(new File(dir.toFile(), result.getMsg())))
        {
            assertEquals(3, wb.getNumberOfSheets());
            assertEquals("总表", wb.getSheetName(0));
            assertEquals("生产部", wb.getSheetName(1));
            // The repeated name 生产部 gets a (2) suffix, and the empty list still gets its own
            // sheet.
            assertEquals("生产部(2)", wb.getSheetName(2));
            Sheet dept = wb.getSheetAt(1);
            // Each department sheet has the title in row 0, headers in row 1, data from row 2 and
            // the footer right after the data.
            assertEquals("2026-03月工资汇总表", dept.getRow(0).getCell(0).getStringCellValue());
            assertEquals("部门名称", dept.getRow(1).getCell(0).getStringCellValue());
            assertEquals("张三", dept.getRow(2).getCell(1).getStringCellValue());
            assertEquals("制表:", dept.getRow(3).getCell(0).getStringCellValue());
        }
    }
}
