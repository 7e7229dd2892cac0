/*
 * Shared steps for the personnel tests: each test makes an employee with staff, calls endpoints as
 * admin through these helpers, and checks either the JSON reply or the database through one. Dates
 * come from MONTH and SUNDAY, so every detail falls inside the current month.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanrivel.ApiTestBase;

import java.io.ByteArrayInputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/** 人事测试的公用步骤：经员工新增建员工，本月日期，HTTP 调用与导出表读回 */
abstract class PmApi extends ApiTestBase
{
    /** 本月（员工新增建好了本月考勤核算行） */
    static final YearMonth MONTH = YearMonth.now();

    /** 本月第二个星期日（8 至 14 日之间，前后几天仍在本月） */
    static final LocalDate SUNDAY = MONTH.atDay(8).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" relative to SUNDAY; offsets from -1 to 3 land between the 7th
     * and the 17th. For example, if SUNDAY is the 12th, day(1, "08:00:00") is Monday the 13th at
     * 08:00.
     */
    static String day(int offsetFromSunday, String time)
    {
        return SUNDAY.plusDays(offsetFromSunday) + " " + time;
    }

    /** 经 POST /system/staff 新增员工，返回生成的 userId */
    long staff(String name)
    {
        // Each employee goes into department 102, hired today; the tests expect that department's
        // name in listings.
        return addStaff(name, 102, LocalDate.now().toString());
    }

    Map<?, ?> post(String url, Object body)
    {
        return admin().postForObject(url, body, Map.class);
    }

    Map<?, ?> put(String url, Object body)
    {
        return admin().exchange(url, HttpMethod.PUT, new HttpEntity<>(body), Map.class).getBody();
    }

    Map<?, ?> delete(String url)
    {
        return admin().exchange(url, HttpMethod.DELETE, null, Map.class).getBody();
    }

    Map<?, ?> data(String url)
    {
        // Reads the "data" field of the reply.
        return (Map<?, ?>) admin().getForObject(url, Map.class).get("data");
    }

    List<?> rows(String url)
    {
        // Reads the "rows" field, which is where the list endpoints put their page content.
        return (List<?>) admin().getForObject(url, Map.class).get("rows");
    }

    /** 导出的工作簿读回为文字行（第 0 行为表头） */
    List<List<String>> export(String url) throws Exception
    {
        byte[] bytes = admin().postForObject(url, null, byte[].class);
        List<List<String>> out = new ArrayList<>();
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(bytes)))
        {
            // DataFormatter renders cells as displayed text, so numbers compare as strings such as
            // "0" or "350.5".
            DataFormatter f = new DataFormatter();
            for (Row row : wb.getSheetAt(0))
            {
                List<String> cells = new ArrayList<>();
                row.forEach(c -> cells.add(f.formatCellValue(c)));
                out.add(cells);
            }
        }
        return out;
    }

    <T> T one(String sql, Class<T> type, Object... args)
    {
        // The query must yield exactly one row.
        return jdbc.queryForObject(sql, type, args);
    }
}
