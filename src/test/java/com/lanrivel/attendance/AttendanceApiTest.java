/*
 * Drives the running service over HTTP and checks the effects through direct SQL on the test
 * database. Device endpoints under /api/v1 are called without login, and office endpoints as
 * admin. Each test makes its own staff through staff(), so rows are told apart by user id. The
 * nightly job is invoked directly on the TaskController bean. The dates every test uses are fixed
 * once at class load from the JVM clock, and several assertions branch on whether that date is a
 * Sunday.
 */
package com.lanrivel.attendance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.ApiTestBase;
import com.lanrivel.task.TaskController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/**
 * 考勤：打卡设备接口、考勤记录、核算、异常打卡、特殊加班、每日 23:00 的异常统计任务
 */
class AttendanceApiTest extends ApiTestBase
{
    /**
     * The bean is called directly, so the 23:00 job runs at once inside the test.
     */
    @Autowired
    private TaskController task;

    /**
     * Read once at class load. The nightly-task tests also query by the database's curdate(), so
     * the JVM and the database must agree on the date.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final boolean SUNDAY = TODAY.getDayOfWeek() == DayOfWeek.SUNDAY;
    /** 本月一个不是今天的工作日（本月的考勤行在新增员工时已建好） */
    private static final LocalDate DAY = firstWorkday();

    /**
     * Takes the first Monday on or after the 1st, or the Tuesday after it when that Monday is
     * today. If the 1st is a Wednesday, the Monday is the 6th. Because the result is at most the
     * 8th, DAY through DAY.plusDays(3) are weekdays and always stay in the current month.
     */
    private static LocalDate firstWorkday()
    {
        LocalDate d = TODAY.withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        return d.equals(TODAY) ? d.plusDays(1) : d;
    }

    /** 经新增员工作业建一名员工（同时建好本月考勤行、核算行），photo 为真时再上传照片 */
    private long staff(boolean photo)
    {
        // The name embeds a fresh ID card number, so it is unique per call.
        String name = "考勤" + idCard();
        // With employment starting on the 1st, the new staff has an attendance row for every day
        // of the month, as attendanceRecords checks against lengthOfMonth.
        long id = addStaff(name, 102, TODAY.withDayOfMonth(1).toString());
        if (photo)
        {
            LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
            form.add("userId", id);
            form.add("staffName", name);
            form.add("timeClock", "T71474");
            form.add("hours", "11");
            // ByteArrayResource reports no filename by default, and a multipart part without a
            // filename is not received as an uploaded file, so getFilename is overridden.
            form.add("file", new ByteArrayResource(new byte[] { 1, 2, 3 }) {
                @Override
                public String getFilename()
                {
                    return "att" + id + ".jpg";
                }
            });
            assertEquals(200, admin().postForObject("/equipment/images/uploadDispatchings", form, Map.class).get("code"));
        }
        return id;
    }

    /** 设备（不登录）以 JSON 调用 /api/v1/{path} */
    private JSONObject device(String path, long user, String sn, String time, String button)
    {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        // Built by hand, with user_id sent as a JSON string. The time must already be in
        // yyyy-MM-dd HH:mm:ss form.
        String body = String.format("{\"user_id\":\"%d\",\"sn\":\"%s\",\"recog_time\":\"%s\",\"button\":\"%s\"}", user, sn, time, button);
        // Uses rest rather than admin(), so no credentials are sent. The reply is parsed with
        // fastjson to read Result, Msg and Content.
        return JSONObject.parseObject(rest.postForObject("/api/v1/" + path, new HttpEntity<>(body, h), String.class));
    }

    private void punch(long user, LocalDate day, String time, String button)
    {
        // LocalDate.toString gives yyyy-MM-dd, so the date and time join into the form the device
        // sends.
        assertEquals("打卡成功", device("record/face", user, "T71474", day + " " + time, button).getString("Msg"));
    }

    private Map<String, Object> row(String sql, Object... args)
    {
        // queryForMap throws when no row or more than one row matches, so every row() call also
        // asserts that the match is unique.
        return jdbc.queryForMap(sql, args);
    }

    private static double num(Object o)
    {
        // Columns come back as BigDecimal, Integer or other Number types. Converting them all to
        // double lets them be compared with double literals.
        return ((Number) o).doubleValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<?, ?> r)
    {
        // Checks the code before the unchecked cast, so a failed call reports its code rather than
        // a null data map.
        assertEquals(200, r.get("code"));
        return (Map<String, Object>) r.get("data");
    }

    private Sheet export(String url) throws Exception
    {
        // POST with no body. WorkbookFactory detects the file format from the bytes, and only the
        // first sheet is examined.
        byte[] b = admin().postForObject(url, null, byte[].class);
        return WorkbookFactory.create(new ByteArrayInputStream(b)).getSheetAt(0);
    }

    private static Cell cell(Sheet s, int r, String title)
    {
        // Finds the column by its title in header row 0. r counts from 0, so r = 1 is the first
        // data row. An unknown title fails with the title as the message.
        for (Cell c : s.getRow(0))
        {
            if (title.equals(c.getStringCellValue()))
            {
                return s.getRow(r).getCell(c.getColumnIndex());
            }
        }
        throw new AssertionError(title);
    }

    private void put(String url, Object body)
    {
        assertEquals(200, admin().exchange(url, HttpMethod.PUT, new HttpEntity<>(body), Map.class).getBody().get("code"));
    }

    private void delete(String url)
    {
        assertEquals(200, admin().exchange(url, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
    }

    @Test
    void deviceVerifiesAndRecordsClockInAndOut()
    {
        long user = staff(false);
        // 没有照片、不认识的人都不给按钮
        JSONObject noPhoto = device("verify_user", user, "T71474", DAY + " 08:20:00", "");
        assertEquals(1, noPhoto.getIntValue("Result"));
        assertEquals("000000000", noPhoto.getJSONObject("Content").getString("button"));
        // 987654321 is an id that no staff was given in this test.
        assertEquals(1, device("verify_user", 987654321L, "T71474", DAY + " 08:20:00", "").getIntValue("Result"));

        user = staff(true);
        JSONObject ok = device("verify_user", user, "T71474", DAY + " 08:20:00", "");
        assertEquals(0, ok.getIntValue("Result"));
        assertEquals("验证通过", ok.getString("Msg"));
        assertEquals("111100000", ok.getJSONObject("Content").getString("button"));

        punch(user, DAY, "08:20:00", "1");
        // The button string offered at 12:00 after a morning clock-in differs from the one offered
        // before it.
        assertEquals("000011000", device("verify_user", user, "T71474", DAY + " 12:00:00", "").getJSONObject("Content").getString("button"));
        punch(user, DAY, "17:35:00", "5");

        Map<String, Object> a = row("select * from rz_attendance where staff_id = ? and attendance_date = ?", user, DAY.toString());
        assertEquals(DAY + " 08:20:00.0", a.get("work_start_time").toString());
        assertEquals(DAY + " 17:35:00.0", a.get("work_end_time").toString());
        assertEquals("上班卡（单班制）", a.get("rules"));
        // 08:20 to 17:35 spans 9 h 15 min, but the row records 8 hours.
        assertEquals(8.0, num(a.get("work_sum")));
        assertEquals("0", a.get("ycs_flag"));
        // DAY is the only punched day, so the monthly real attendance equals that day's 8 hours.
        assertEquals(8.0, num(row("select real_attendance from rz_attendance_statistical where staff_id = ?", user).get("real_attendance")));
        // One detail row is kept for each punch.
        assertEquals(2, jdbc.queryForObject("select count(*) from rz_attendance_detail where staff_id = ?", Integer.class, user));
    }

    @Test
    void overtimeButtonOpensAndClosesOvertimeDetail()
    {
        long user = staff(true);
        // A button 4 punch opens an rz_over_time record whose detail has no end time yet. row()
        // also proves there is exactly one such detail.
        punch(user, DAY, "18:00:00", "4");
        Long overTimeId = jdbc.queryForObject("select id from rz_over_time where user_id = ?", Long.class, user);
        assertNull(row("select over_time_end from rz_over_time_detail where over_time_id = ?", overTimeId).get("over_time_end"));

        // The following button 5 punch closes the open detail: 18:00 to 21:10 is 3 h 10 min,
        // recorded as 3 hours on the detail, the record and the monthly statistics.
        punch(user, DAY, "21:10:00", "5");
        Map<String, Object> d = row("select * from rz_over_time_detail where over_time_id = ?", overTimeId);
        assertEquals(DAY + " 21:10:00.0", d.get("over_time_end").toString());
        assertEquals(3.0, num(d.get("over_time_hours")));
        assertEquals(3.0, num(row("select over_hours from rz_over_time where id = ?", overTimeId).get("over_hours")));
        assertEquals(3.0, num(row("select work_overtime_number from rz_attendance_statistical where staff_id = ?", user).get("work_overtime_number")));
    }

    @Test
    void specialDeviceRecordsSpecialOvertime()
    {
        long user = staff(true);
        // Registers the user with the special-overtime office endpoint before any punch on device
        // ET74336.
        assertEquals(200, admin().postForObject("/personnelMatters/specialOverTime/addOverStaff", Map.of("userId", user), Map.class).get("code"));
        // 周日（按服务器日期）不能在特殊设备上打卡，其余日子给上班卡、加班卡
        JSONObject v = device("verify_user", user, "ET74336", DAY + " 07:00:00", "");
        // If Msg holds an embedded JSON text ending in "Msg":"…"}, the regex keeps only that inner
        // message. Otherwise the text is left unchanged.
        assertEquals(SUNDAY ? "周日不能打卡" : "验证通过", v.getString("Msg").replaceAll(".*\"Msg\":\"(.*)\"}", "$1"));
        assertEquals(SUNDAY ? "000000000" : "111100000", v.getJSONObject("Content").getString("button"));

        // On ET74336, button 1 is refused, while buttons 4 and 5 are accepted.
        assertEquals("无效打卡", device("record/face", user, "ET74336", DAY + " 07:00:00", "1").getString("Msg"));
        assertEquals("打卡成功", device("record/face", user, "ET74336", DAY + " 07:00:00", "4").getString("Msg"));
        assertEquals("打卡成功", device("record/face", user, "ET74336", DAY + " 11:10:00", "5").getString("Msg"));

        // 08:30-17:30 之内的 160 分钟记 2 小时
        Map<String, Object> s = row("select * from rz_special_attendance where staff_id = ?", user);
        assertEquals(DAY.toString(), s.get("attendance_date").toString());
        assertEquals(DAY + " 11:10:00.0", s.get("work_end_time").toString());
        assertEquals(2.0, num(s.get("work_hours")));
        // The same 2 hours reach both the special overtime record and the monthly statistics.
        assertEquals(2.0, num(row("select sick_hours from rz_special_over_time where user_id = ?", user).get("sick_hours")));
        assertEquals(2.0, num(row("select over_time_hours from rz_attendance_statistical where staff_id = ?", user).get("over_time_hours")));

        // 不足 2 小时记 0 小时，照样打卡成功
        assertEquals("打卡成功", device("record/face", user, "ET74336", DAY.plusDays(1) + " 16:00:00", "4").getString("Msg"));
        // 16:00 to 18:00 overlaps the 08:30-17:30 window for 90 minutes. The end time is still
        // stored, but the total stays at 2.
        assertEquals("打卡成功", device("record/face", user, "ET74336", DAY.plusDays(1) + " 18:00:00", "5").getString("Msg"));
        assertEquals(DAY.plusDays(1) + " 18:00:00.0", row("select work_end_time from rz_special_attendance where staff_id = ? and attendance_date = ?",
                user, DAY.plusDays(1).toString()).get("work_end_time").toString());
        assertEquals(2.0, num(row("select sick_hours from rz_special_over_time where user_id = ?", user).get("sick_hours")));

        // 没有考勤统计的月份：下班卡失败，加班记录仍未结束，时长不计
        LocalDate old = DAY.minusMonths(3);
        assertEquals("打卡成功", device("record/face", user, "ET74336", old + " 07:00:00", "4").getString("Msg"));
        assertEquals("打卡失败", device("record/face", user, "ET74336", old + " 11:10:00", "5").getString("Msg"));
        assertNull(row("select work_end_time from rz_special_attendance where staff_id = ? and attendance_date = ?", user, old.toString()).get("work_end_time"));
        // The clock-in still created a special overtime row for that month, and its hours stay at
        // zero.
        assertEquals(0.0, num(row("select sick_hours from rz_special_over_time where user_id = ? and over_date = ?", user, old.toString()).get("sick_hours")));
    }

    @Test
    void doubleShiftClockOut()
    {
        long user = staff(false);
        String sql = "select work_sum, ycx_flag from rz_attendance where staff_id = ? and attendance_date = ?";
        // 中班 16:50 上班、21:00 下班：早退
        punch(user, DAY, "16:50:00", "2");
        // The clock-out on the same day as the button 2 clock-in updates that day's row and sets
        // ycx_flag to 1.
        punch(user, DAY, "21:00:00", "5");
        assertEquals("1", row(sql, user, DAY.toString()).get("ycx_flag"));
        // 白班 08:20 上班、17:10 下班：不是早退
        punch(user, DAY.plusDays(1), "08:20:00", "2");
        punch(user, DAY.plusDays(1), "17:10:00", "5");
        assertEquals("0", row(sql, user, DAY.plusDays(1).toString()).get("ycx_flag"));
        // 中班 17:35 上班、次日 01:20 下班：7 小时 45 分记 8 小时，早于 01:30 是早退
        punch(user, DAY.plusDays(2), "17:35:00", "2");
        // The clock-out is dated the next day, yet the result is read from the row of the clock-in
        // day.
        punch(user, DAY.plusDays(3), "01:20:00", "5");
        Map<String, Object> a = row(sql, user, DAY.plusDays(2).toString());
        assertEquals(8.0, num(a.get("work_sum")));
        assertEquals("1", a.get("ycx_flag"));
    }

    @Test
    void attendanceRecords() throws Exception
    {
        long user = staff(true);
        int days = TODAY.lengthOfMonth();
        // 迟到 40 分钟、早退：4 小时
        LocalDate late = TODAY.equals(DAY.plusDays(1)) ? DAY.plusDays(2) : DAY.plusDays(1);
        punch(user, late, "09:10:00", "1");
        punch(user, late, "16:10:00", "5");
        // The counter must rise by exactly one after a single clock-in dated today.
        int before = admin().getForObject("/attendance/attendance/attendenceCount", Integer.class);
        punch(user, TODAY, "08:00:00", "1");
        assertEquals(before + 1, admin().getForObject("/attendance/attendance/attendenceCount", Integer.class));

        Map<?, ?> page = admin().getForObject("/attendance/attendance/list?pageNum=1&pageSize=5&staffId=" + user, Map.class);
        // total is the number of days in the month, one row per day, while pageSize limits the
        // rows returned to 5.
        assertEquals(days, page.get("total"));
        assertEquals(5, ((List<?>) page.get("rows")).size());
        assertEquals("生产部", ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("deptName"));

        Long id = jdbc.queryForObject("select id from rz_attendance where staff_id = ? and attendance_date = ?", Long.class, user, DAY.toString());
        Map<String, Object> edit = new HashMap<>();
        edit.put("id", id);
        edit.put("workStartTime", DAY + " 08:30:00");
        edit.put("workEndTime", DAY + " 17:30:00");
        // Saving new start and end times recomputes workSum and records the logged-in user as
        // updateBy.
        put("/attendance/attendance", edit);
        Map<?, ?> one = data(admin().getForObject("/attendance/attendance/" + id, Map.class));
        assertEquals(DAY + " 08:30:00", one.get("workStartTime"));
        assertEquals(8.0, num(one.get("workSum")));
        assertEquals("admin", one.get("updateBy"));
        // 还没有下班时间的一行也能保存
        put("/attendance/attendance", Map.of("id", jdbc.queryForObject("select id from rz_attendance where staff_id = ? and attendance_date = ?",
                Long.class, user, TODAY.toString()), "workStartTime", TODAY + " 07:55:00"));

        Map<String, Object> lateRow = row("select work_sum, ycs_flag from rz_attendance where staff_id = ? and attendance_date = ?", user, late.toString());
        assertEquals(4.0, num(lateRow.get("work_sum")));
        assertEquals("1", lateRow.get("ycs_flag"));
        // Without attendanceDate, the batch update answers with code 500.
        assertEquals(500, admin().exchange("/attendance/attendance/updateBatchAttendance", HttpMethod.PUT, new HttpEntity<>(Map.of("staffId", user)), Map.class).getBody().get("code"));
        put("/attendance/attendance/updateBatchAttendance", Map.of("staffId", user, "attendanceDate", late.toString()));
        lateRow = row("select work_start_time, work_sum, ycs_flag from rz_attendance where staff_id = ? and attendance_date = ?", user, late.toString());
        // The batch update resets that day's start to 08:30 and clears the late flag.
        assertEquals(late + " 08:30:00.0", lateRow.get("work_start_time").toString());
        // 按 08:30-16:10 重算：7 小时 40 分减 1 小时
        assertEquals(6.67, num(lateRow.get("work_sum")));
        assertEquals("0", lateRow.get("ycs_flag"));

        page = admin().getForObject("/attendance/attendance/listAttendanceByParams?pageNum=1&pageSize=40&staffId=" + user + "&attendanceDate=" + TODAY, Map.class);
        // Filtering by a date still returns the whole month, starting with the 1st.
        assertEquals(days, page.get("total"));
        assertEquals(TODAY.withDayOfMonth(1).toString(), ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("attendanceDate"));

        Sheet sheet = export("/attendance/attendance/export?staffId=" + user + "&attendanceDate=" + DAY);
        // getLastRowNum is zero-based, so 1 means a header plus one data row for DAY.
        assertEquals(1, sheet.getLastRowNum());
        assertEquals(DAY + " 08:30:00", cell(sheet, 1, "上班时间").getStringCellValue());
        assertEquals("生产部", cell(sheet, 1, "所属部门").getStringCellValue());
    }

    @Test
    void statisticsListEditCorrectExportImport() throws Exception
    {
        long user = staff(true);
        punch(user, DAY, "08:20:00", "1");
        punch(user, DAY, "17:35:00", "5");
        Long id = jdbc.queryForObject("select id from rz_attendance_statistical where staff_id = ?", Long.class, user);

        Map<?, ?> page = admin().getForObject("/attendance/statistical/list?staffId=" + user, Map.class);
        // Each staff has a single statistics row for the month.
        assertEquals(1, page.get("total"));
        assertEquals("生产部", ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("deptName"));

        // 修改：实出勤 = 打卡时长 + 加班时长
        Map<String, Object> one = new HashMap<>(data(admin().getForObject("/attendance/statistical/" + id, Map.class)));
        // The month is returned as a yyyy-MM string, so it matches the first seven characters of
        // TODAY.
        assertEquals(TODAY.toString().substring(0, 7), one.get("month"));
        one.put("essentialAttendance", 1);
        one.put("workOvertimeNumber", 2);
        put("/attendance/statistical", one);
        // 1 hour of punched time plus 2 hours of overtime gives 3.
        assertEquals(3.0, num(row("select real_attendance from rz_attendance_statistical where id = ?", id).get("real_attendance")));

        // 校正：按本月考勤行（8 小时 + 4 小时）重算，无加班记录则加班为 0
        punch(user, DAY.plusDays(1), "09:10:00", "1");
        punch(user, DAY.plusDays(1), "16:10:00", "5");
        // An empty body is rejected with a message asking for the correction month.
        assertEquals("请输入校正日期！！", admin().postForObject("/attendance/statistical/correct", Map.of(), Map.class).get("msg"));
        assertEquals(200, admin().postForObject("/attendance/statistical/correct", Map.of("month", TODAY.toString().substring(0, 7)), Map.class).get("code"));
        Map<String, Object> st = row("select * from rz_attendance_statistical where id = ?", id);
        // Correction recomputes from this month's rows: 8 hours on DAY plus 4 hours on the late
        // day gives 12. It also replaces the manual values set above.
        assertEquals(12.0, num(st.get("essential_attendance")));
        assertEquals(12.0, num(st.get("real_attendance")));
        assertEquals(0.0, num(st.get("work_overtime_number")));

        Sheet sheet = export("/attendance/statistical/export?staffId=" + user);
        assertEquals(1, sheet.getLastRowNum());
        assertEquals(id.doubleValue(), cell(sheet, 1, "主键ID").getNumericCellValue());
        assertEquals(12.0, cell(sheet, 1, "打卡时长(小时)").getNumericCellValue());

        // The exported sheet is edited in memory and written back as the upload, so its header row
        // and ID column come from the export.
        cell(sheet, 1, "请假时长(小时)").setCellValue(6);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Workbook wb = sheet.getWorkbook();
        wb.write(out);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename()
            {
                return "statistical.xlsx";
            }
        });
        assertEquals(200, admin().postForObject("/attendance/statistical/importData", form, Map.class).get("code"));
        // The leave-hours column imports into the absenteeism column.
        assertEquals(6.0, num(row("select absenteeism from rz_attendance_statistical where id = ?", id).get("absenteeism")));
    }

    /** 今天没有节假日时跑一次 23:00 的任务 */
    private void runNightlyTask()
    {
        // Removes today's holiday entry permanently from the test database, so the job treats
        // curdate() as a normal day.
        jdbc.update("delete from rz_holiday where holiday = curdate()");
        task.autoCalculateLateness();
    }

    @Test
    void nightlyTaskRecordsLateClockIn()
    {
        long user = staff(true);
        punch(user, TODAY, "09:10:00", "1");
        punch(user, TODAY, "17:40:00", "5");
        runNightlyTask();
        if (SUNDAY)
        {
            // 周日只标为加班，不算异常
            assertEquals("加班", row("select remarks from rz_attendance where staff_id = ? and attendance_date = curdate()", user).get("remarks"));
            return;
        }
        // Only the 09:10 clock-in is flagged. The 17:40 clock-out adds no detail, so the count is
        // 1.
        Map<String, Object> ab = row("select * from rz_abnormal where user_id = ?", user);
        assertEquals(1, num(ab.get("number")));
        Map<String, Object> d = row("select * from rz_abnormal_detail where abnormal_id = ?", ab.get("id"));
        assertEquals("上班卡", d.get("clock_type"));
        assertEquals(TODAY + " 09:10:00.0", d.get("abnormal_time").toString());
        assertEquals(1, num(row("select late_number from rz_attendance_statistical where staff_id = ?", user).get("late_number")));
    }

    @Test
    void nightlyTaskGoesOnPastStaffWithoutStatistics()
    {
        Assumptions.assumeFalse(SUNDAY, "the 23:00 task records no abnormal punch on a Sunday");
        long lost = staff(false);
        long user = staff(false);
        // Soft-deleting the statistics row leaves this staff without live statistics while the job
        // runs.
        jdbc.update("update rz_attendance_statistical set del_flag = '1' where staff_id = ?", lost);
        try
        {
            runNightlyTask();
        }
        finally
        {
            // Restored in finally, so later tests see the row even if the job throws.
            jdbc.update("update rz_attendance_statistical set del_flag = '0' where staff_id = ?", lost);
        }
        // The second staff, who has no punches at all, is still processed, gaining one abnormal
        // punch and one late mark.
        assertEquals(1, num(row("select number from rz_abnormal where user_id = ?", user).get("number")));
        assertEquals(1, num(row("select late_number from rz_attendance_statistical where staff_id = ?", user).get("late_number")));
    }

    @Test
    void abnormalPunches() throws Exception
    {
        Assumptions.assumeFalse(SUNDAY, "the 23:00 task records no abnormal punch on a Sunday");
        long user = staff(true);
        // The staff never punches, so the job records a single 未打卡 detail for today.
        runNightlyTask();
        String month = TODAY.toString().substring(0, 7);

        Map<?, ?> page = admin().getForObject("/attendance/abnormal/list?userId=" + user + "&month=" + month, Map.class);
        assertEquals(1, page.get("total"));
        Map<?, ?> ab = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        assertEquals("生产部", ab.get("deptName"));
        Object id = ab.get("id");
        // A partial PUT with only id and money updates the fine.
        put("/attendance/abnormal", Map.of("id", id, "money", 20));
        assertEquals(20.0, num(data(admin().getForObject("/attendance/abnormal/" + id, Map.class)).get("money")));
        Sheet sheet = export("/attendance/abnormal/export?userId=" + user);
        assertEquals(1, sheet.getLastRowNum());
        assertEquals(1.0, cell(sheet, 1, "异常次数").getNumericCellValue());

        List<?> details = admin().getForObject("/attendance/abnormal/listAbnormalDetails?userId=" + user + "&month=" + month, List.class);
        assertEquals(1, details.size());
        Map<?, ?> d = (Map<?, ?>) details.get(0);
        assertEquals("未打卡", d.get("clockType"));
        Object did = d.get("id");
        assertEquals(1, admin().getForObject("/attendance/abnormalDetail/list?abnormalId=" + id, Map.class).get("total"));
        // A partial PUT with only id and remarks updates the detail's note.
        put("/attendance/abnormalDetail", Map.of("id", did, "remarks", "忘带卡"));
        assertEquals("忘带卡", data(admin().getForObject("/attendance/abnormalDetail/" + did, Map.class)).get("remarks"));
        sheet = export("/attendance/abnormalDetail/export?abnormalId=" + id);
        assertEquals(TODAY.toString(), cell(sheet, 1, "考勤时间").getStringCellValue());

        delete("/attendance/abnormalDetail/" + did);
        assertEquals(0, admin().getForObject("/attendance/abnormalDetail/list?abnormalId=" + id, Map.class).get("total"));
        // Deleting the abnormal record only sets del_flag to 1, so its row can still be read by
        // id.
        delete("/attendance/abnormal/" + id);
        assertEquals("1", row("select del_flag from rz_abnormal where id = ?", id).get("del_flag"));
    }

    @Test
    void specialAttendanceOffice() throws Exception
    {
        long user = staff(true);
        String name = jdbc.queryForObject("select name from sys_staff where user_id = ?", String.class, user);
        Map<String, Object> add = Map.of("staffId", user, "name", name, "deptId", 102,
                "workStartTime", DAY + " 18:00:00", "workEndTime", DAY + " 21:00:00", "workHours", 3);
        // 本月还没有特殊加班记录：新增失败，不留下考勤行
        assertNotEquals(200, admin().postForObject("/attendance/specialAttendance", add, Map.class).get("code"));
        assertEquals(0, admin().getForObject("/attendance/specialAttendance/list?staffId=" + user, Map.class).get("total"));
        // 本月的特殊加班记录（特殊加班管理新增），随后加一条 3 小时的特殊加班考勤
        assertEquals(200, admin().postForObject("/attendance/specialTime", Map.of("userId", user, "name", name, "deptId", 102,
                "overDate", TODAY.toString().substring(0, 7)), Map.class).get("code"));
        assertEquals(200, admin().postForObject("/attendance/specialAttendance", add, Map.class).get("code"));
        // Sums the special overtime hours and the monthly overtime hours for one user.
        // queryForObject needs exactly one row from each table.
        String hours = "select o.sick_hours + s.over_time_hours from rz_special_over_time o, rz_attendance_statistical s where o.user_id = ? and s.staff_id = o.user_id";
        // The 3-hour entry is added to both tables: 3 + 3 = 6.
        assertEquals(6.0, jdbc.queryForObject(hours, Double.class, user));

        Map<?, ?> page = admin().getForObject("/attendance/specialAttendance/list?staffId=" + user, Map.class);
        assertEquals(1, page.get("total"));
        Object id = ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("id");
        // The fetched record is copied into a HashMap and sent back whole, so every other field
        // keeps its value.
        Map<String, Object> one = new HashMap<>(data(admin().getForObject("/attendance/specialAttendance/" + id, Map.class)));
        assertEquals(DAY.toString(), one.get("attendanceDate"));
        one.put("workHours", 2);
        put("/attendance/specialAttendance", one);
        // Lowering the hours to 2 adjusts both totals: 2 + 2 = 4.
        assertEquals(4.0, jdbc.queryForObject(hours, Double.class, user));
        // 改到另一名员工名下，时长全部随之移走；再改回来
        long other = staff(false);
        // The other staff needs a special overtime record for this month before the entry can move
        // to them.
        assertEquals(200, admin().postForObject("/attendance/specialTime", Map.of("userId", other, "name", "特殊" + other, "deptId", 102,
                "overDate", TODAY.toString().substring(0, 7)), Map.class).get("code"));
        one.put("staffId", other);
        put("/attendance/specialAttendance", one);
        assertEquals(0.0, jdbc.queryForObject(hours, Double.class, user));
        assertEquals(4.0, jdbc.queryForObject(hours, Double.class, other));
        one.put("staffId", user);
        put("/attendance/specialAttendance", one);

        Sheet sheet = export("/attendance/specialAttendance/export?staffId=" + user);
        assertEquals(2.0, cell(sheet, 1, "加班时长(小时)").getNumericCellValue());

        delete("/attendance/specialAttendance/" + id);
        // Deleting the entry subtracts its 2 hours from both tables and removes it from the list.
        assertEquals(0.0, jdbc.queryForObject(hours, Double.class, user));
        assertEquals(0, admin().getForObject("/attendance/specialAttendance/list?staffId=" + user, Map.class).get("total"));
    }

    @Test
    void specialOvertimeOffice() throws Exception
    {
        long user = staff(false);
        // The month is given as a yyyy-MM string, together with the initial hours.
        assertEquals(200, admin().postForObject("/attendance/specialTime", Map.of("userId", user, "name", "特殊" + user, "deptId", 102,
                "overDate", "2026-03", "sickHours", 5), Map.class).get("code"));
        Map<?, ?> page = admin().getForObject("/attendance/specialTime/list?userId=" + user + "&overDate=2026-03", Map.class);
        assertEquals(1, page.get("total"));
        Map<?, ?> r = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        assertEquals("生产部", r.get("deptName"));
        Object id = r.get("id");
        // A partial PUT with only id and sickHours updates the hours and keeps the month.
        put("/attendance/specialTime", Map.of("id", id, "sickHours", 7.5));
        Map<?, ?> one = data(admin().getForObject("/attendance/specialTime/" + id, Map.class));
        assertEquals(7.5, num(one.get("sickHours")));
        assertEquals("2026-03", one.get("overDate"));
        Sheet sheet = export("/attendance/specialTime/export?userId=" + user);
        assertEquals(7.5, cell(sheet, 1, "特殊加班(小时)").getNumericCellValue());
        delete("/attendance/specialTime/" + id);
        assertEquals(0, admin().getForObject("/attendance/specialTime/list?userId=" + user, Map.class).get("total"));
        // 没有部门的记录照样列出
        assertEquals(200, admin().postForObject("/attendance/specialTime", Map.of("userId", user, "name", "特殊" + user, "overDate", "2026-04"), Map.class).get("code"));
        assertEquals(1, admin().getForObject("/attendance/specialTime/list?userId=" + user, Map.class).get("total"));
    }
}
