/*
 * Tests the staff endpoints and what they write to other tables: adding staff with detail,
 * attendance and canteen rows, refusing a repeated id card, department leader updates, list, get,
 * edit, company moves and removal, the staff lists, both exports, the import template and
 * all-or-nothing import, the social security upload, and how a holiday lowers should-attendance.
 * Names carry a suffix from the inherited idCard helper so tests do not match each other's rows.
 * The private helpers wrap admin requests: post reads a returned workbook and upload sends one as
 * a multipart file.
 */
package com.lanrivel.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivel.ApiTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;

class SysStaffControllerTest extends ApiTestBase
{
    /**
     * ISO date fixed once for the class and used as the employment date.
     */
    private static final String TODAY = LocalDate.now().toString();

    private Long add(String name, long deptId, Object... extra)
    {
        return addStaff(name, deptId, TODAY, extra);
    }

    private BigDecimal dec(String sql, Object... args)
    {
        return jdbc.queryForObject(sql, BigDecimal.class, args);
    }

    private String str(String sql, Object... args)
    {
        return jdbc.queryForObject(sql, String.class, args);
    }

    private Workbook post(String url, Object... vars) throws Exception
    {
        // POST with no body; vars fill URL placeholders such as {n}.
        byte[] body = admin().postForEntity(url, null, byte[].class, vars).getBody();
        return WorkbookFactory.create(new ByteArrayInputStream(body));
    }

    private Map<?, ?> upload(String url, String fileName, Workbook wb) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // getFilename is overridden so the bytes go as a file part named fileName.
        form.add("file", new ByteArrayResource(out.toByteArray())
        {
            @Override
            public String getFilename()
            {
                return fileName;
            }
        });
        return admin().postForObject(url, form, Map.class);
    }

    @Test
    void addCreatesStaffDetailAttendanceAndCanteenRows()
    {
        admin().postForObject("/personnelMatters/subsidy", Map.of("name", "硕士", "value", 260), Map.class);
        // Reads the earliest live subsidy of that name, which may predate the one just posted, so
        // the check uses the stored value and not 260.
        BigDecimal levelSubsidy = dec("select value from rz_subsidy where name = '硕士' and del_flag = '0' order by id limit 1");
        Long id = add("新增员工" + idCard(), 102, "level", "6", "socialType", "新农合", "socialSubsidy", "是");

        Map<?, ?> staff = jdbc.queryForMap("select * from sys_staff where user_id = ?", id);
        assertTrue(((String) staff.get("code")).startsWith("YT"));
        assertEquals("0", staff.get("status"));
        assertEquals("0", staff.get("sex"));
        Map<?, ?> detail = jdbc.queryForMap("select * from sys_staff_detail where staff_id = ?", id);
        // The detail's education subsidy must equal that stored value.
        assertEquals(0, levelSubsidy.compareTo((BigDecimal) detail.get("level_of_education_subsidies")));
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) detail.get("contract_subsidies")));
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) detail.get("seniority_subsidies")));
        assertEquals(0, new BigDecimal("400").compareTo((BigDecimal) detail.get("social_security_subsidies")));
        // One attendance row for each day of the current month.
        assertEquals(LocalDate.now().lengthOfMonth(), jdbc.queryForObject("select count(*) from rz_attendance where staff_id = ?", Integer.class, id));
        assertTrue(dec("select should_attendance from rz_attendance_statistical where staff_id = ?", id).signum() > 0);
        assertEquals("YT", str("select company_name from rz_restaurant_statistics where staff_id = ?", id));
    }

    @Test
    void addRejectsIdCardAlreadyEntered()
    {
        Long id = add("重复" + idCard(), 102);
        String idCard = str("select id_card from sys_staff where user_id = ?", id);
        // Same id card in another department: refused with 500, and still only one row has that
        // card.
        Map<?, ?> res = admin().postForObject("/system/staff", Map.of("name", "重复2", "idCard", idCard, "deptId", 101,
                "companyName", "YT", "employmentDate", TODAY), Map.class);
        assertEquals(500, res.get("code"));
        assertEquals(1, jdbc.queryForObject("select count(*) from sys_staff where id_card = ?", Integer.class, idCard));
    }

    @Test
    void addingLeaderSetsDepartmentLeader()
    {
        String name = "主管" + idCard();
        // Adding a leader copies the name and phone onto department 101.
        add(name, 101, "isLeader", "是", "phone", "13900000001");
        assertEquals(name, str("select leader from sys_dept where dept_id = 101"));
        assertEquals("13900000001", str("select phone from sys_dept where dept_id = 101"));
    }

    @Test
    void listFiltersAndPages()
    {
        String prefix = "列表" + idCard();
        add(prefix + "甲", 101);
        add(prefix + "乙", 102);
        // The {n} template variable lets the client encode the prefix; total counts both while
        // rows holds one.
        Map<?, ?> page = admin().getForObject("/system/staff/list?name={n}&pageNum=1&pageSize=1", Map.class, prefix);
        assertEquals(2, page.get("total"));
        assertEquals(1, ((List<?>) page.get("rows")).size());
        page = admin().getForObject("/system/staff/list?name={n}&deptId=102", Map.class, prefix);
        assertEquals(1, page.get("total"));
        assertEquals("生产部", ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("deptName"));
    }

    @Test
    void getReturnsStaff()
    {
        Long id = add("查询" + idCard(), 102);
        Map<?, ?> data = (Map<?, ?>) admin().getForObject("/system/staff/" + id, Map.class).get("data");
        assertEquals(id.intValue(), data.get("userId"));
        assertEquals("生产部", data.get("deptName"));
        assertEquals(LocalDate.now().getYear() - 1990, data.get("age"));
        assertEquals(TODAY, data.get("employmentDate"));
    }

    @Test
    void editStoresChangesAndKeepsDepartmentLeader()
    {
        String leader = "编辑主管" + idCard();
        Long leaderId = add(leader, 101, "isLeader", "是", "phone", "13900000002");
        Long id = add("编辑" + idCard(), 101);
        String idCard = str("select id_card from sys_staff where user_id = ?", id);

        Map<String, Object> body = Map.of("userId", id, "name", "改名" + idCard, "idCard", idCard, "deptId", 101,
                "companyName", "YT", "phone", "13700000000", "isLeader", "否");
        admin().put("/system/staff", body);
        assertEquals("13700000000", str("select phone from sys_staff where user_id = ?", id));
        // The rename reaches the attendance statistics row too.
        assertEquals("改名" + idCard, str("select name from rz_attendance_statistical where staff_id = ?", id));
        // 编辑普通员工不改部门负责人
        assertEquals(leader, str("select leader from sys_dept where dept_id = 101"));

        String leaderCard = str("select id_card from sys_staff where user_id = ?", leaderId);
        // Editing the leader keeps them as leader and copies the new phone to the department.
        admin().put("/system/staff", Map.of("userId", leaderId, "name", leader, "idCard", leaderCard, "deptId", 101,
                "companyName", "YT", "phone", "13900000003", "isLeader", "是"));
        assertEquals(leader, str("select leader from sys_dept where dept_id = 101"));
        assertEquals("13900000003", str("select phone from sys_dept where dept_id = 101"));
    }

    @Test
    void editCompanyInSameDepartmentMovesStaffToNewRow()
    {
        String name = "换公司" + idCard();
        Long id = add(name, 102, "companyName", "外包");
        String idCard = str("select id_card from sys_staff where user_id = ?", id);
        Map<String, Object> body = new HashMap<>(Map.of("userId", id, "name", name, "idCard", idCard, "deptId", 102,
                "companyName", "YT", "level", "5", "contractType", "1", "employmentDate", TODAY));
        // A company change in the same department soft-deletes the old row and adds a new live one
        // with its own user id and a YT code.
        admin().put("/system/staff", body);
        assertEquals("1", str("select del_flag from sys_staff where user_id = ?", id));
        Map<String, Object> moved = jdbc.queryForMap("select * from sys_staff where id_card = ? and del_flag = '0'", idCard);
        assertEquals("YT", moved.get("company_name"));
        assertTrue(((String) moved.get("code")).matches("YT\\d{4,}"), (String) moved.get("code"));
        // 回到原公司：恢复原公司的那条记录
        body.put("userId", moved.get("user_id"));
        body.put("companyName", "外包");
        // Moving back revives the original row, so the live user id is the first one again.
        admin().put("/system/staff", body);
        assertEquals(id, jdbc.queryForObject("select user_id from sys_staff where id_card = ? and del_flag = '0'", Long.class, idCard));
    }

    @Test
    void removeOnlyStaffWhoLeft()
    {
        Long id = add("删除" + idCard(), 102);
        // A working staff member cannot be removed: 500.
        assertEquals(500, admin().exchange("/system/staff/" + id, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
        String idCard = str("select id_card from sys_staff where user_id = ?", id);
        // A quit date of yesterday sets status to "-1", after which the removal succeeds.
        admin().put("/system/staff", Map.of("userId", id, "idCard", idCard, "quitDate", LocalDate.now().minusDays(1).toString()));
        assertEquals("-1", str("select status from sys_staff where user_id = ?", id));
        assertEquals(200, admin().exchange("/system/staff/" + id, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
        assertEquals("1", str("select del_flag from sys_staff where user_id = ?", id));
        // Soft-deleted staff are no longer returned by get.
        assertNull(admin().getForObject("/system/staff/" + id, Map.class).get("data"));
    }

    @Test
    void listStaffAllAndByDept()
    {
        Long id = add("全部" + idCard(), 102);
        List<Map<?, ?>> all = admin().getForObject("/system/staff/listStaffAll", List.class);
        // JSON numbers arrive as Integer, hence the cast and intValue.
        assertTrue(all.stream().anyMatch(s -> id.intValue() == (Integer) s.get("userId") && "生产部".equals(s.get("deptName"))));
        // Listing by 100 includes the department 102 member, while 101 leaves them out.
        List<Map<?, ?>> top = admin().getForObject("/system/staff/listStaffByDept/100", List.class);
        assertTrue(top.stream().anyMatch(s -> id.intValue() == (Integer) s.get("userId")));
        List<Map<?, ?>> other = admin().getForObject("/system/staff/listStaffByDept/101", List.class);
        assertTrue(other.stream().noneMatch(s -> id.intValue() == (Integer) s.get("userId")));
    }

    @Test
    void exportWritesStaffWorkbook() throws Exception
    {
        String name = "导出" + idCard();
        add(name, 102);
        try (Workbook wb = post("/system/staff/export?name={n}", name))
        {
            Sheet sheet = wb.getSheetAt(0);
            // The unique name filter leaves one data row under the header.
            assertEquals(1, sheet.getLastRowNum());
            assertEquals("姓名", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals(name, sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("生产部", sheet.getRow(1).getCell(2).getStringCellValue());
            // Sex is exported as a label, not a code.
            assertEquals("男", sheet.getRow(1).getCell(5).getStringCellValue());
        }
    }

    @Test
    void exportDetailWritesLabelsAndDetail() throws Exception
    {
        String name = "详情导出" + idCard();
        add(name, 102);
        try (Workbook wb = post("/system/staff/exportDetail?name={n}", name))
        {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals(1, sheet.getLastRowNum());
            // Columns are found by header title, so the test does not depend on column order.
            Map<String, Integer> col = columns(sheet.getRow(0));
            Row row = sheet.getRow(1);
            assertEquals(name, row.getCell(col.get("姓名")).getStringCellValue());
            assertEquals("本科", row.getCell(col.get("学历")).getStringCellValue());
            assertEquals("试用员工", row.getCell(col.get("员工状态")).getStringCellValue());
            assertEquals(50.0, row.getCell(col.get("合同补助")).getNumericCellValue());
        }
    }

    private static Map<String, Integer> columns(Row header)
    {
        Map<String, Integer> col = new HashMap<>();
        // putIfAbsent keeps the first column for a repeated title; the import test checks titles
        // are unique, so nothing is lost.
        header.forEach(c -> col.putIfAbsent(c.getStringCellValue(), c.getColumnIndex()));
        return col;
    }

    @Test
    void importTemplateAndImportSkipRowsLackingRequiredFields() throws Exception
    {
        String ok = idCard();
        String lacking = idCard();
        String name = "导入" + ok;
        try (Workbook wb = post("/system/staff/importTemplate"))
        {
            Map<String, Integer> col = columns(wb.getSheetAt(0).getRow(0));
            List<String> titles = new ArrayList<>();
            wb.getSheetAt(0).getRow(0).forEach(c -> titles.add(c.getStringCellValue()));
            assertEquals(titles.size(), col.size(), "template titles are unique: " + titles);
            for (String card : new String[] {ok, lacking})
            {
                // The second row has an empty social type; it is skipped while the upload still
                // returns 200.
                importRow(wb, col, name, card, card.equals(ok) ? "新农合" : "");
            }
            assertEquals(200, upload("/system/staff/importData", "staff.xlsx", wb).get("code"));
        }
        Map<?, ?> staff = jdbc.queryForMap("select * from sys_staff where id_card = ?", ok);
        assertEquals(name, staff.get("name"));
        assertEquals("YT", staff.get("company_name"));
        assertEquals("5", staff.get("level"));
        // Sheet labels such as the contract type are stored as codes.
        assertEquals("2", staff.get("contract_type"));
        assertEquals(102L, ((Number) staff.get("dept_id")).longValue());
        Object id = staff.get("user_id");
        assertEquals(0, new BigDecimal("3000").compareTo(dec("select basic_salary from sys_staff_detail where staff_id = ?", id)));
        // The boarding flag is "是", so breakfast_expend equals the dictionary's personal breakfast
        // price.
        assertEquals(0, dec("select dict_value from sys_dict_data where dict_type = 'sys_restaurant' and dict_label = '个人早餐'")
                .compareTo(dec("select breakfast_expend from sys_staff_detail where staff_id = ?", id)));
        assertEquals(LocalDate.now().lengthOfMonth(), jdbc.queryForObject("select count(*) from rz_attendance where staff_id = ?", Integer.class, id));
        assertEquals(0, jdbc.queryForObject("select count(*) from sys_staff where id_card = ?", Integer.class, lacking));
    }

    private static void importRow(Workbook wb, Map<String, Integer> col, String name, String card, String socialType)
    {
        // Appends after the current last row, so each call adds a new line.
        Row row = wb.getSheetAt(0).createRow(wb.getSheetAt(0).getLastRowNum() + 1);
        String[][] cells = {{"姓名", name}, {"部门", "生产部"}, {"公司", "本公司"}, {"身份证号", card}, {"学历", "本科"},
                {"是否打卡", "是"}, {"是否有加班费", "是"}, {"入职日期", TODAY}, {"合同类型", "劳务合同"},
                {"社保类型", socialType}, {"是否社保补助", "否"}, {"是否住宿", "是"}};
        for (String[] c : cells)
        {
            row.createCell(col.get(c[0])).setCellValue(c[1]);
        }
        // Salary is a numeric cell.
        row.createCell(col.get("基本工资")).setCellValue(3000);
    }

    @Test
    void importWritesNothingWhenARowFails() throws Exception
    {
        String ok = idCard();
        try (Workbook wb = post("/system/staff/importTemplate"))
        {
            Map<String, Integer> col = columns(wb.getSheetAt(0).getRow(0));
            importRow(wb, col, "导入" + ok, ok, "新农合");
            // 身份证号过短，读取出生年份出错
            importRow(wb, col, "短号" + ok, "12345", "新农合");
            // One bad row fails the upload with 500 and nothing is kept, not even the valid row.
            assertEquals(500, upload("/system/staff/importData", "staff.xlsx", wb).get("code"));
        }
        assertEquals(0, jdbc.queryForObject("select count(*) from sys_staff where id_card = ?", Integer.class, ok));
    }

    @Test
    void uploadAccumulationFundStoresInsuranceAndZeroesOthers() throws Exception
    {
        Long inSheet = add("社保" + idCard(), 102);
        Long notInSheet = add("无社保" + idCard(), 102);
        Long blankCell = add("缺项" + idCard(), 102);
        Long otherDetail = jdbc.queryForObject("select id from sys_staff_detail where staff_id = ?", Long.class, notInSheet);
        // This person is not in the sheet; the upload must reset the 77 to zero.
        admin().put("/system/staffDetail", Map.of("id", otherDetail, "staffId", notInSheet, "endowmentInsurance", 77));

        try (Workbook wb = new XSSFWorkbook())
        {
            Sheet sheet = wb.createSheet();
            // 前 4 行为表头，第 5 行为分组标题（身份证号列空）
            for (int r = 0; r < 5; r++)
            {
                sheet.createRow(r).createCell(0).setCellValue("社保公积金明细");
            }
            // Data rows 5 and 6; cells 3 to 31 hold their own column index, so an expected sum
            // shows which columns feed a field.
            for (Long staff : new Long[] {inSheet, blankCell})
            {
                Row row = sheet.createRow(sheet.getLastRowNum() + 1);
                row.createCell(2).setCellValue(str("select id_card from sys_staff where user_id = ?", staff));
                for (int c = 3; c <= 31; c++)
                {
                    row.createCell(c).setCellValue(c);
                }
            }
            // 缺项者的养老个人部分为空
            sheet.getRow(6).removeCell(sheet.getRow(6).getCell(7));
            // A closing total row after the data.
            sheet.createRow(7).createCell(0).setCellValue("合计");
            assertEquals(200, upload("/system/staff/uploadAccumulationFund", "fund" + inSheet + ".xlsx", wb).get("code"));
            // With column 7 blank the endowment is 5, against 12 when both 5 and 7 are filled.
            assertEquals(0, new BigDecimal("5").compareTo(dec("select endowment_insurance from sys_staff_detail where staff_id = ?", blankCell)));
            // 保险列填了文字：读表失败应报错
            sheet.getRow(6).createCell(7).setCellValue("-");
            // Same file again, with text in a money column: the read fails with 500.
            assertEquals(500, upload("/system/staff/uploadAccumulationFund", "fund" + inSheet + ".xlsx", wb).get("code"));
        }
        // These values come from the first, successful upload and are left by the failed one.
        Map<?, ?> d = jdbc.queryForMap("select * from sys_staff_detail where staff_id = ?", inSheet);
        assertEquals(0, new BigDecimal("12").compareTo((BigDecimal) d.get("endowment_insurance")));
        assertEquals(0, new BigDecimal("22").compareTo((BigDecimal) d.get("unemployment_insurance")));
        assertEquals(0, new BigDecimal("33").compareTo((BigDecimal) d.get("medical_insurance")));
        assertEquals(0, new BigDecimal("52").compareTo((BigDecimal) d.get("accumulation_fund")));
        assertEquals(0, new BigDecimal("31").compareTo((BigDecimal) d.get("count_insurance")));
        assertEquals(0, dec("select endowment_insurance from sys_staff_detail where id = ?", otherDetail).signum());
    }

    @Test
    void holidayOnFirstDayOfMonthReducesShouldAttendance()
    {
        // First day of the current month, cleared so the staff member added before has no holiday
        // counted.
        String first = LocalDate.now().withDayOfMonth(1).toString();
        jdbc.update("delete from rz_holiday where holiday = ?", first);
        Long before = add("假前" + idCard(), 102);
        try
        {
            assertEquals(200, admin().postForObject("/personnelMatters/holiday", Map.of("holiday", first, "specialFlag", "0"), Map.class).get("code"));
            Long after = add("假后" + idCard(), 102);
            String sql = "select should_attendance from rz_attendance_statistical where staff_id = ?";
            // The later staff member's should_attendance is exactly 8 lower.
            assertEquals(0, dec(sql, before).subtract(new BigDecimal(8)).compareTo(dec(sql, after)));
        }
        finally
        {
            // Removes the holiday so other tests see the usual calendar.
            jdbc.update("delete from rz_holiday where holiday = ?", first);
        }
    }
}
