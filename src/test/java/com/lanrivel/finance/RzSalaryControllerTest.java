/*
 * Runs the monthly payroll endpoint over staff, attendance, leave and special overtime created
 * through their own endpoints. It then checks salary detail rows, the staff detail accumulators,
 * the summary workbook and the statistics record. Before each test the payroll tables are emptied
 * and two staff members, wb and yt, are built, because a run covers everyone with data in the
 * month. Several tests move the attendance and meal rows to another year to test workday counting.
 * Expected money is derived with hourly and compared by compareTo, so scale does not matter.
 */
package com.lanrivel.finance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivel.ApiTestBase;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/**
 * 工资：月工资生成、工资明细、汇总导出、工资统计（删除即回退）。员工、考勤、请假、特殊加班都经各自的业务生成，
 * 只在本月（新增员工只建本月的考勤与就餐统计）；工资生成覆盖当月全部员工，故先清空相关表。
 */
class RzSalaryControllerTest extends ApiTestBase
{
    /**
     * The current month in yyyy-MM form, which run and the list filters take.
     */
    private final String month = YearMonth.now().toString();
    private Long wb;
    private Long yt;
    /**
     * First day of the current month three years back, used as both hire date and wage-ratio date.
     */
    private final String since = LocalDate.now().withDayOfMonth(1).minusYears(3).toString();  // 工龄 3 年

    @BeforeEach
    void staffOfTheMonth()
    {
        // Each run takes every staff member, so later counts such as two detail rows depend on
        // these tables starting empty.
        for (String t : List.of("rz_salary_detail", "rz_salary_statistics", "sys_staff", "sys_staff_detail", "rz_attendance",
                "rz_attendance_statistical", "rz_restaurant_statistics", "rz_leave", "rz_leave_detail", "rz_special_over_time"))
        {
            jdbc.update("delete from " + t);
        }
        // 外包乙 先建，是本次工资的第一人；二人同在生产部，行政部无人
        wb = addStaff("外包乙", "330106198801019924", "外包", since);
        yt = addStaff("张甲", "330106198801019913", "YT", since);
        editDetail(wb, Map.of("basicSalary", 4000));
        editDetail(yt, Map.of("basicSalary", 60000, "jobsSalary", 2000, "fullFrequentlySubsidies", 100, "nightShiftSubsidies", 20,
                "dinnerSubsidies", 10, "endowmentInsurance", 400, "countInsurance", 300, "childrenEducation", 1000));
        // Both staff get the required hours read from the statistics row that addStaff creates.
        BigDecimal should = jdbc.queryForObject("select should_attendance from rz_attendance_statistical where staff_id = ?", BigDecimal.class, yt);
        editAttendance(wb, should, 0);
        // yt is 8 hours short and has 2 night shifts; the sick leave below accounts for those 8
        // hours.
        editAttendance(yt, should.subtract(new BigDecimal(8)), 2);
        // 张甲：本月第一个周一请病假 8 小时，特殊加班 10 小时
        ok(admin().postForObject("/personnelMatters/leave", Map.of("userId", yt, "leaveDate", month), Map.class));
        // The detail below attaches to this leave record through leaveId.
        Long leaveId = jdbc.queryForObject("select id from rz_leave where user_id = ?", Long.class, yt);
        // The first Monday of the current month keeps the leave on a workday inside the month.
        String monday = LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY)).toString();
        ok(admin().postForObject("/personnelMatters/leaveDetail", Map.of("leaveId", leaveId, "type", "2",
                "leaveStartTime", monday + " 08:00:00", "leaveEndTime", monday + " 17:00:00"), Map.class));
        // The 08:00 to 17:00 span counts as 8 hours of absence, one hour less than the span.
        assertEquals(0, new BigDecimal(8).compareTo(statistical(yt, "absenteeism")));
        ok(admin().postForObject("/attendance/specialTime", Map.of("userId", yt, "name", "张甲", "deptId", 102, "overDate", month, "sickHours", 10), Map.class));
    }

    @Test
    void salaryRun()
    {
        // 外包丙 在已计税的张甲之后计算，其累计个税原有 120
        Long wb2 = addStaff("外包丙", "330106198801019932", "外包", since);
        editDetail(wb2, Map.of("basicSalary", 6000, "aggregatePersonalIncomeTax", 120));
        // Three staff are paid, because wb2 was added after the shared setup.
        ok(run(month));

        Map<String, Object> st = jdbc.queryForMap("select * from rz_salary_statistics");
        assertEquals(3, st.get("number"));
        assertEquals("待审核", st.get("status"));
        assertEquals(YearMonth.now().atDay(1).toString(), st.get("month").toString());

        // 张甲：计时工资 =（基本+岗位）×11.8 ÷（全年工作日×8），加班 10 小时，缺勤 8 小时
        int year = YearMonth.now().getYear();
        // Iterates every day from January 1; the limit is the day-of-year of December 31, which is
        // 365 or 366.
        long sundays = Stream.iterate(LocalDate.of(year, 1, 1), d -> d.plusDays(1)).limit(LocalDate.of(year, 12, 31).getDayOfYear())
                .filter(d -> d.getDayOfWeek() == DayOfWeek.SUNDAY).count();
        // Workdays are days minus Sundays, for example 366 − 53 = 313.
        BigDecimal hourly = hourly(LocalDate.of(year, 12, 31).getDayOfYear() - sundays);
        BigDecimal overtime = hourly.multiply(BigDecimal.TEN);
        BigDecimal absence = hourly.multiply(new BigDecimal(8));
        // 62000 + 加班 + 夜班 2×20 + 夜餐 2×10 + 全勤 100 + 合同 50 + 工龄 3×50 − 缺勤 − 补助扣款 (50+50)×(8÷4×5%)
        BigDecimal salary = new BigDecimal("62360").add(overtime).subtract(absence).subtract(BigDecimal.TEN);
        BigDecimal beforeTax = salary.subtract(new BigDecimal("700"));  // 养老 400，代缴 300
        BigDecimal taxable = beforeTax.subtract(new BigDecimal("6000"));  // 子女教育 1000，免税额 5000
        // Guards the bracket used below: 10% with a 2520 quick deduction only applies to taxable
        // income over 36000 and up to 144000.
        assertTrue(taxable.doubleValue() > 36000 && taxable.doubleValue() <= 144000);
        BigDecimal tax = taxable.multiply(new BigDecimal("0.10")).subtract(new BigDecimal("2520")).setScale(2, RoundingMode.HALF_UP);

        Map<String, Object> a = row(yt);
        assertEquals("YT", a.get("wb_flag"));
        money(62000, a, "month_salary", "basic_salary");
        money(overtime, a, "overtime_salary");
        money(absence, a, "absenteeism_salary");
        money(10, a, "absenteeism_subsidies");
        money(40, a, "night_subsidies");
        money(150, a, "seniority_salary");
        money(salary, a, "salary");
        money(300, a, "pay_insurance");
        money(beforeTax, a, "salary_before_tax", "total_wages");
        money(taxable, a, "taxable_income");
        money(0.10, a, "tax_rate");
        money(2520, a, "slow_down_the_deduction");
        money(tax, a, "tax_payable", "aggregate_personal_income_tax");
        money(beforeTax.subtract(tax), a, "net_payroll");

        Map<String, Object> b = row(wb);  // 外包：不计个税
        // Outsourced staff pay no tax, so salary, pre-tax pay and net pay are all 4200.
        money(4200, b, "salary", "salary_before_tax", "net_payroll");
        money(0, b, "tax_payable", "pay_insurance");
        Map<String, Object> c = row(wb2);  // 外包，排在张甲之后
        money(0, c, "tax_payable");
        money(120, c, "aggregate_personal_income_tax");
        // wb2 is computed after yt, and its accumulated tax of 120 must stay unchanged in both the
        // salary row and its staff detail.
        money(120, detail(wb2), "aggregate_personal_income_tax");

        // 累计值写回员工详情，固定的工资标准不变
        Map<String, Object> d = detail(yt);
        money(beforeTax, d, "total_wages");
        money(1000, d, "special_deduction");
        money(tax, d, "aggregate_personal_income_tax");
        money(60000, d, "basic_salary");
        money(20, d, "night_shift_subsidies");
        money(300, d, "count_insurance");
        // 4200 is 200 above wb's 4000 basic salary and matches its salary.
        money(4200, detail(wb), "total_wages");
    }

    @Test
    void yearEndingOnSundayCountsItsLastSunday()
    {
        // 2028 年以周日（12-31）结束：366 天减 53 个周日，计 313 个工作日；张甲缺勤 8 小时
        jdbc.update("update rz_attendance_statistical set month = '2028-12-01'");
        jdbc.update("update rz_restaurant_statistics set month = '2028-12-01'");
        ok(run("2028-12"));
        // hourly(313) = 731600 ÷ 2504 = 292.17, times 8 hours of absence.
        money(hourly(313).multiply(new BigDecimal(8)), row(yt), "absenteeism_salary");
    }

    @Test
    void specialWorkdaysOfTheMonthAreCounted()
    {
        // 2028-04 的 1 日、15 日、30 日调休上班：313 个工作日加回 3 天
        List<String> days = List.of("2028-04-01", "2028-04-15", "2028-04-30");
        // These days are deleted before and after the test, so rows left by earlier runs cannot
        // change the count.
        jdbc.update("delete from rz_holiday where holiday in (?, ?, ?)", days.toArray());
        try
        {
            for (String d : days)
            {
                ok(admin().postForObject("/personnelMatters/holiday", Map.of("holiday", d, "specialFlag", "1"), Map.class));
            }
            jdbc.update("update rz_attendance_statistical set month = '2028-04-01'");
            jdbc.update("update rz_restaurant_statistics set month = '2028-04-01'");
            ok(run("2028-04"));
            // 313 workdays plus 3 make-up days gives 316.
            money(hourly(316).multiply(new BigDecimal(8)), row(yt), "absenteeism_salary");
        }
        finally
        {
            jdbc.update("delete from rz_holiday where holiday in (?, ?, ?)", days.toArray());
        }
    }

    @Test
    void dailyWageStaffArePaidByTheirHours()
    {
        // 日薪 200（每小时 25）、岗位 500，2028-12 出勤 160 小时；日薪戊 的工资系数日期为 12-15，其前 12-05 的 8 小时按 80%
        Long full = addStaff("日薪丙", 102, since, "wagesRatioDate", since);
        Long part = addStaff("日薪戊", 102, since, "wagesRatioDate", "2028-12-15");
        for (Long id : List.of(full, part))
        {
            editDetail(id, Map.of("dailyWage", 200, "jobsSalary", 500));
            editAttendance(id, new BigDecimal(160), 0);
        }
        // This 8-hour day falls before part's ratio date, so 8 × 25 × 20% = 40 is cut from 4000.
        jdbc.update("insert into rz_attendance (staff_id, attendance_date, work_sum) values (?, '2028-12-05', 8)", part);
        jdbc.update("update rz_attendance_statistical set month = '2028-12-01'");
        jdbc.update("update rz_restaurant_statistics set month = '2028-12-01'");
        ok(run("2028-12"));
        // 160 hours × 25 per hour = 4000.
        money(4000, row(full), "basic_salary");
        money(0, row(full), "absenteeism_salary");
        money(3960, row(part), "basic_salary");
    }

    @Test
    void newcomerAndStaffWithoutMealRow()
    {
        // 新人丁 本月 20 日入职（10 号之后，尚无工龄）；外包乙 本月没有就餐统计
        String hired = YearMonth.now().atDay(20).toString();
        Long newcomer = addStaff("新人丁", 102, hired, "wagesRatioDate", hired);
        editDetail(newcomer, Map.of("basicSalary", 4000));
        jdbc.update("delete from rz_restaurant_statistics where staff_id = ?", wb);
        ok(run(month));
        money(0, row(newcomer), "seniority_salary");
        // A missing meal row gives a zero meal fee rather than a failure, and the salary is
        // unchanged.
        money(0, row(wb), "meal_fee");
        money(4200, row(wb), "salary");
    }

    @Test
    void runRefusals()
    {
        // An empty body is refused with the missing-month message.
        Map<?, ?> r = admin().postForObject("/finance/financeDetail", Map.of(), Map.class);
        assertEquals(500, r.get("code"));
        assertEquals("工资月份为不填项！！", r.get("msg"));
        ok(run(month));
        r = run(month);
        assertEquals(500, r.get("code"));
        assertEquals("本月工资已经生成，请删除后在重新进行！！", r.get("msg"));
        // The refused second run added nothing: there are still two detail rows and one statistics
        // row.
        assertEquals(2, jdbc.queryForObject("select count(*) from rz_salary_detail", Integer.class));
        assertEquals(1, jdbc.queryForObject("select count(*) from rz_salary_statistics", Integer.class));
    }

    @Test
    void salaryRows()
    {
        ok(run(month));
        // pageSize 1 returns one row, while total still counts both.
        Map<?, ?> page = admin().getForObject("/finance/financeDetail/list?pageNum=1&pageSize=1&month=" + month, Map.class);
        assertEquals(2, page.get("total"));
        Map<?, ?> first = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        assertEquals("生产部", first.get("deptName"));

        Long id = ((Number) row(yt).get("id")).longValue();
        Map<?, ?> one = (Map<?, ?>) admin().getForObject("/finance/financeDetail/" + id, Map.class).get("data");
        assertEquals("张甲", one.get("name"));
        assertEquals(month, one.get("month"));

        ok(admin().exchange("/finance/financeDetail", HttpMethod.PUT, new HttpEntity<>(Map.of("id", id, "deductions", 50, "remarks", "核对")), Map.class).getBody());
        assertEquals("核对", row(yt).get("remarks"));
        money(50, row(yt), "deductions");

        ok(admin().exchange("/finance/financeDetail/" + id, HttpMethod.DELETE, null, Map.class).getBody());
        assertEquals("1", row(yt).get("del_flag"));
        assertEquals(1, admin().getForObject("/finance/financeDetail/list?month=" + month, Map.class).get("total"));
    }

    @Test
    void summaryExport() throws Exception
    {
        ok(run(month));
        Map<?, ?> r = admin().postForObject("/finance/financeDetail/export?month=" + month, null, Map.class);
        ok(r);
        // The export returns the file name in msg, and the file is opened from target/download.
        try (Workbook book = WorkbookFactory.create(new File("target/download", (String) r.get("msg"))))
        {
            assertEquals(List.of("总表", "行政部", "生产部", "外包"), List.of(book.getSheetName(0), book.getSheetName(1), book.getSheetName(2), book.getSheetName(3)));
            Sheet sum = book.getSheet("总表");
            assertEquals(month + "月工资汇总表", sum.getRow(0).getCell(0).getStringCellValue());
            // 行政部小计（空）、生产部小计、公司总计、外包小计、总计
            assertEquals(List.of("小计：", "小计：", "示例公司总计：", "小计：", "总计："), names(sum));
            // Row 3 is the production subtotal, 62000 + 4000 = 66000. Row 5 is the outsourced
            // subtotal of 4000, and row 6 the total, 66000 + 4000 = 70000, so wb counts once in
            // each group.
            assertEquals(66000, num(sum, 3, "月工资"));
            assertEquals(66000, num(sum, 4, "月工资"));
            assertEquals(4000, num(sum, 5, "月工资"));
            assertEquals(70000, num(sum, 6, "月工资"));
            assertEquals(300, num(sum, 6, "代缴保险"));
            // 8400 is wb's 4200 net pay counted in both groups, plus yt's net pay read from its
            // own row.
            assertEquals(8400 + ((BigDecimal) row(yt).get("net_payroll")).doubleValue(), num(sum, 6, "实发工资"), 0.001);
            assertEquals(List.of("小计："), names(book.getSheet("行政部")));
            Sheet dept = book.getSheet("生产部");
            assertEquals(List.of("外包乙", "张甲", "小计："), names(dept));
            // On a department sheet, row 3 is yt's own row, below wb's row at 2.
            assertEquals(62000, num(dept, 3, "月工资"));
            assertEquals(300, num(dept, 3, "代缴保险"));
            Sheet company = book.getSheet("外包");
            assertEquals(List.of("外包乙", "小计："), names(company));
            assertEquals("生产部", company.getRow(2).getCell(0).getStringCellValue());
            assertEquals(4000, num(company, 3, "月工资"));
        }
        // 没有工资的月份：各部门、各公司都无数据
        ok(admin().postForObject("/finance/financeDetail/export?month=" + YearMonth.now().minusMonths(1), null, Map.class));
    }

    @Test
    void statisticsAndReversal()
    {
        ok(run(month));
        Map<?, ?> page = admin().getForObject("/finance/financeStatistics/list?pageNum=1&pageSize=10", Map.class);
        assertEquals(1, page.get("total"));
        Map<?, ?> st = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        assertEquals(month, st.get("month"));
        assertEquals(2, st.get("number"));

        // Deleting the statistics record clears the accumulators and soft-deletes the detail rows
        // and the statistics row.
        ok(admin().exchange("/finance/financeStatistics/" + st.get("id"), HttpMethod.DELETE, null, Map.class).getBody());
        money(0, detail(yt), "total_wages", "special_deduction", "aggregate_personal_income_tax");
        money(0, detail(wb), "total_wages");
        assertEquals(0, jdbc.queryForObject("select count(*) from rz_salary_detail where del_flag = '0'", Integer.class));
        assertEquals("1", jdbc.queryForObject("select del_flag from rz_salary_statistics", String.class));
        assertEquals(0, admin().getForObject("/finance/financeStatistics/list", Map.class).get("total"));
        // 回退后的月份可以重新生成
        ok(run(month));
        // The rerun succeeds here, unlike in runRefusals, because the earlier rows are now
        // soft-deleted.
        assertEquals(2, jdbc.queryForObject("select count(*) from rz_salary_detail where del_flag = '0'", Integer.class));
    }

    private Long addStaff(String name, String idCard, String company, String since)
    {
        // Passes department 102 and the hire date, then key/value pairs for the id card, the
        // company, a null level and a wage-ratio date equal to the hire date.
        return addStaff(name, 102, since, "idCard", idCard, "companyName", company, "level", null, "wagesRatioDate", since);
    }

    private void editDetail(Long staffId, Map<String, Object> rates)
    {
        // The body is copied into a HashMap because the caller's Map.of is immutable and id and
        // staffId must be added.
        Map<String, Object> body = new HashMap<>(rates);
        body.put("id", jdbc.queryForObject("select id from sys_staff_detail where staff_id = ?", Long.class, staffId));
        body.put("staffId", staffId);
        ok(admin().exchange("/system/staffDetail", HttpMethod.PUT, new HttpEntity<>(body), Map.class).getBody());
    }

    private void editAttendance(Long staffId, BigDecimal hours, int nights)
    {
        Long id = jdbc.queryForObject("select id from rz_attendance_statistical where staff_id = ?", Long.class, staffId);
        ok(admin().exchange("/attendance/statistical", HttpMethod.PUT, new HttpEntity<>(
                Map.of("id", id, "essentialAttendance", hours, "workOvertimeNumber", 0, "nightNumber", nights)), Map.class).getBody());
    }

    /** 张甲的小时工资：（基本 60000 + 岗位 2000）× 11.8 ÷（全年工作日 × 8） */
    private static BigDecimal hourly(long workdays)
    {
        // 731600 = 62000 × 11.8. The divisor is workdays × 8 hours, rounded half-up to 2 places,
        // so 313 days gives 292.17.
        return new BigDecimal("731600").divide(new BigDecimal(workdays * 8), 2, RoundingMode.HALF_UP);
    }

    private Map<?, ?> run(String m)
    {
        return admin().postForObject("/finance/financeDetail", Map.of("month", m), Map.class);
    }

    private BigDecimal statistical(Long staffId, String column)
    {
        return jdbc.queryForObject("select " + column + " from rz_attendance_statistical where staff_id = ?", BigDecimal.class, staffId);
    }

    private Map<String, Object> row(Long staffId)
    {
        // Reads the newest row for the staff member, so after a rerun the latest run's row is
        // checked.
        return jdbc.queryForMap("select * from rz_salary_detail where staff_id = ? order by id desc limit 1", staffId);
    }

    private Map<String, Object> detail(Long staffId)
    {
        return jdbc.queryForMap("select * from sys_staff_detail where staff_id = ?", staffId);
    }

    private static void ok(Map<?, ?> r)
    {
        assertEquals(200, r.get("code"), String.valueOf(r));
    }

    private static void money(Object expected, Map<String, Object> row, String... columns)
    {
        for (String c : columns)
        {
            // compareTo ignores scale, and the failure message shows the column and its actual
            // value.
            assertEquals(0, new BigDecimal(expected.toString()).compareTo((BigDecimal) row.get(c)), c + " = " + row.get(c));
        }
    }

    /** 第 2 行是表头，其后是数据行，页脚不算 */
    private static List<String> names(Sheet sheet)
    {
        int col = column(sheet, "员工姓名");
        // Reads rows 2 to lastRowNum − 1, because limit lastRowNum − 2 drops the footer; for
        // example, lastRowNum 7 gives rows 2 to 6.
        return Stream.iterate(2, i -> i + 1).limit(sheet.getLastRowNum() - 2).map(i -> sheet.getRow(i).getCell(col).getStringCellValue()).toList();
    }

    private static double num(Sheet sheet, int row, String header)
    {
        return sheet.getRow(row).getCell(column(sheet, header)).getNumericCellValue();
    }

    private static int column(Sheet sheet, String header)
    {
        // Headers are on row 1, and a missing header raises an AssertionError naming it.
        for (Cell c : sheet.getRow(1))
        {
            if (header.equals(c.getStringCellValue()))
            {
                return c.getColumnIndex();
            }
        }
        throw new AssertionError(header);
    }
}
