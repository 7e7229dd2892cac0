/*
 * Maps the @Excel-annotated fields of an entity class to spreadsheet columns in both directions.
 * The constructor collects those fields once, superclass first, and that list fixes both the
 * column order writeSheet uses and the headers importExcel recognizes. Export builds an XLSX
 * workbook through writeSheet, which writes values via setCellValue and the readConverterExp
 * mapping in convert, then streams it to the HTTP response. Import reads the first sheet, turns
 * each cell into a plain value with cellValue and then into the field type with toFieldValue, and
 * sets fields reflectively, bypassing setters.
 */
package com.lanrivel.common.utils.poi;

import com.lanrivel.common.annotation.Excel;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel相关处理：按实体类字段上的 @Excel 注解导出、导入
 */
public class ExcelUtil<T>
{
    private static final Logger log = LoggerFactory.getLogger(ExcelUtil.class);

    /** 没有 dateFormat 时日期的格式 */
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * importExcel builds each row object through this class's no-argument constructor; without
     * one, import throws at the first non-blank row.
     */
    protected final Class<T> clazz;

    /** 带 @Excel 的字段，父类字段在前，各类内按声明顺序 */
    protected final List<Field> fields = new ArrayList<>();

    public ExcelUtil(Class<T> clazz)
    {
        this.clazz = clazz;
        // Inserting at index 0 while walking up puts the topmost superclass first: for C extends B
        // the list is [B, C].
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
        {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy)
        {
            for (Field field : c.getDeclaredFields())
            {
                if (field.isAnnotationPresent(Excel.class))
                {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    /**
     * 对list数据源将其里面的数据导入到excel表单，写入响应
     *
     * @param response 返回数据
     * @param list 导出数据集合，为 null 时只有表头
     * @param sheetName 工作表的名称
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName)
    {
        // Any exception, writeSheet failures included, is only logged and not rethrown; the
        // workbook is still closed.
        try (Workbook wb = new XSSFWorkbook())
        {
            writeSheet(wb, sheetName, list, null, null);
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            wb.write(response.getOutputStream());
        }
        catch (Exception e)
        {
            log.error("导出Excel异常{}", e.getMessage(), e);
        }
    }

    /**
     * 导入模板：只有表头
     *
     * @param sheetName 工作表的名称
     */
    public void importTemplateExcel(HttpServletResponse response, String sheetName)
    {
        exportExcel(response, null, sheetName);
    }

    /**
     * 读取 .xls 或 .xlsx 的第一个工作表：首行表头按 @Excel 名称对应字段，其后每行一个对象，空行跳过
     */
    public List<T> importExcel(InputStream is) throws Exception
    {
        List<T> list = new ArrayList<>();
        try (Workbook wb = WorkbookFactory.create(is))
        {
            Sheet sheet = wb.getSheetAt(0);
            // The header is the first row present, so empty rows above it are skipped; an empty
            // sheet yields an empty list.
            Row header = sheet.getRow(sheet.getFirstRowNum());
            if (header == null)
            {
                return list;
            }
            Map<Integer, Field> columns = new HashMap<>();
            DataFormatter formatter = new DataFormatter();
            for (Cell cell : header)
            {
                // Titles are read as displayed text, trimmed, and matched exactly, case included,
                // against each @Excel name; cells never created are not visited.
                String title = formatter.formatCellValue(cell).trim();
                for (Field field : fields)
                {
                    if (field.getAnnotation(Excel.class).name().equals(title))
                    {
                        // If several fields share a name, the last in field order takes the
                        // column; unmatched columns are ignored and unmatched fields keep their
                        // defaults.
                        columns.put(cell.getColumnIndex(), field);
                    }
                }
            }
            // getLastRowNum is an index, so the bound is inclusive; missing rows come back null.
            for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++)
            {
                Row row = sheet.getRow(r);
                if (row == null)
                {
                    continue;
                }
                // Created lazily, only when a mapped cell gives a non-null value, so rows whose
                // mapped cells are all blank add nothing.
                T entity = null;
                for (Map.Entry<Integer, Field> column : columns.entrySet())
                {
                    // A conversion failure propagates and aborts the whole import, discarding rows
                    // already read.
                    Object value = toFieldValue(cellValue(row.getCell(column.getKey())), column.getValue());
                    if (value != null)
                    {
                        if (entity == null)
                        {
                            entity = clazz.getDeclaredConstructor().newInstance();
                        }
                        column.getValue().set(entity, value);
                    }
                }
                if (entity != null)
                {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * 写一个工作表：可选的标题行、表头、数据行、可选的页脚行
     */
    protected void writeSheet(Workbook wb, String sheetName, List<T> list, String title, String footer) throws IllegalAccessException
    {
        // createSheet rejects a name already in the workbook, which is why ExcelUtilSs makes names
        // unique first.
        Sheet sheet = wb.createSheet(sheetName);
        CellStyle headerStyle = wb.createCellStyle();
        Font bold = wb.createFont();
        bold.setBold(true);
        headerStyle.setFont(bold);
        headerStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        // Rows follow in order: with a title and two items, the title is row 0, the header row 1,
        // data rows 2 and 3, and the footer row 4.
        int rowNum = 0;
        if (title != null)
        {
            sheet.createRow(rowNum++).createCell(0).setCellValue(title);
        }
        Row header = sheet.createRow(rowNum++);
        for (int i = 0; i < fields.size(); i++)
        {
            Excel excel = fields.get(i).getAnnotation(Excel.class);
            Cell cell = header.createCell(i);
            cell.setCellValue(excel.name());
            cell.setCellStyle(headerStyle);
            // Widths are in 1/256 of a character: width 20 gives (20 + 0.72) * 256 = 5304.32, cast
            // to 5304.
            sheet.setColumnWidth(i, (int) ((excel.width() + 0.72) * 256));
        }
        if (list != null)
        {
            for (T item : list)
            {
                Row row = sheet.createRow(rowNum++);
                for (int i = 0; i < fields.size(); i++)
                {
                    // Column i always holds fields.get(i), matching the header; the value is read
                    // without the getter.
                    setCellValue(row.createCell(i), fields.get(i), fields.get(i).get(item));
                }
            }
        }
        if (footer != null)
        {
            sheet.createRow(rowNum).createCell(0).setCellValue(footer);
        }
    }

    /**
     * 写单元格：日期按 dateFormat，readConverterExp 中有对应键的值换成其标签，数字为数值单元格
     */
    private void setCellValue(Cell cell, Field field, Object value)
    {
        if (value == null)
        {
            return;
        }
        Excel excel = field.getAnnotation(Excel.class);
        // Dates become text in the field format, so they are written as strings, not date cells;
        // other values use toString, so a BigDecimal 8.50 must appear as 8.50 in the converter.
        String text = value instanceof Date ? new SimpleDateFormat(dateFormat(excel)).format((Date) value) : value.toString();
        String label = convert(text, excel.readConverterExp(), false);
        // A converter label wins over the value type: with 0=Off,1=On an Integer 1 is written as
        // On; an unmatched Number becomes a numeric cell.
        if (label != null)
        {
            cell.setCellValue(label);
        }
        else if (value instanceof Number)
        {
            cell.setCellValue(((Number) value).doubleValue());
        }
        else
        {
            cell.setCellValue(text);
        }
    }

    /**
     * 按 readConverterExp（key=value,key=value）转换：正向键到标签，反向标签到键；无对应项为 null
     */
    private static String convert(String text, String exp, boolean reverse)
    {
        // Pairs are split on commas, then on =; a pair without exactly one = is skipped and the
        // first match wins. With 0=Off,1=On, forward 1 gives On, reverse Off gives 0, and anything
        // else gives null.
        for (String pair : exp.split(","))
        {
            String[] kv = pair.split("=");
            if (kv.length == 2 && kv[reverse ? 1 : 0].equals(text))
            {
                return kv[reverse ? 0 : 1];
            }
        }
        return null;
    }

    private static String dateFormat(Excel excel)
    {
        return excel.dateFormat().isEmpty() ? DEFAULT_DATE_FORMAT : excel.dateFormat();
    }

    /**
     * 单元格的值：文本、数值（BigDecimal）、日期；空白为 null
     */
    private static Object cellValue(Cell cell)
    {
        if (cell == null)
        {
            return null;
        }
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type)
        {
            case NUMERIC:
                if (org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell))
                {
                    return cell.getDateCellValue();
                }
                // BigDecimal.valueOf goes through Double.toString, so a cell holding 1000 arrives
                // as 1000.0.
                return BigDecimal.valueOf(cell.getNumericCellValue());
            case STRING:
                String text = cell.getStringCellValue().trim();
                return text.isEmpty() ? null : text;
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return null;
        }
    }

    /**
     * 把单元格的值转换为字段的类型
     */
    private static Object toFieldValue(Object value, Field field) throws Exception
    {
        if (value == null)
        {
            return null;
        }
        Excel excel = field.getAnnotation(Excel.class);
        Class<?> type = field.getType();
        if (value instanceof String)
        {
            // A converter label is swapped back for its key, so On written on export reads back as
            // 1.
            String key = convert((String) value, excel.readConverterExp(), true);
            value = key != null ? key : value;
        }
        if (type == Date.class)
        {
            if (value instanceof Date)
            {
                return value;
            }
            if (value instanceof BigDecimal)
            {
                // A plain number in a Date field is taken as an Excel serial date.
                return org.apache.poi.ss.usermodel.DateUtil.getJavaDate(((BigDecimal) value).doubleValue());
            }
            // Patterns are tried in this order; ParseException propagates when none fits.
            return DateUtils.parseDate((String) value, dateFormat(excel), DEFAULT_DATE_FORMAT, "yyyy-MM-dd", "yyyy-MM");
        }
        if (value instanceof Date)
        {
            value = new SimpleDateFormat(dateFormat(excel)).format((Date) value);
        }
        BigDecimal number = value instanceof BigDecimal ? (BigDecimal) value : null;
        if (type == String.class)
        {
            // 1000.0 strips to 1E+3, and toPlainString gives 1000 rather than 1000.0 or an
            // exponent.
            return number != null ? number.stripTrailingZeros().toPlainString() : value;
        }
        if (number == null)
        {
            // Long, Integer, BigDecimal and any other target type need numeric text here, or
            // NumberFormatException propagates.
            number = new BigDecimal((String) value);
        }
        // longValue and intValue drop any fraction: 8.9 becomes 8.
        if (type == Long.class)
        {
            return number.longValue();
        }
        if (type == Integer.class)
        {
            return number.intValue();
        }
        return type == BigDecimal.class ? number : value;
    }
}
