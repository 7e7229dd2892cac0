/*
 * Tests leave records and their details over HTTP. Each test makes an employee and that employee's
 * leave record for MONTH, and then adds, edits or deletes details. After each change it checks the
 * hour totals in rz_leave and the absenteeism in rz_attendance_statistical. Type "2" lands in
 * sick_hours, "3" in absence_hours, and "5" in compensatory_hours, which draws on over_days from
 * business trips. Tests that change rz_holiday put the change into SUNDAY's week.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PmLeaveTest extends PmApi
{
    /**
     * Adds the monthly leave record and finds its id among the rows that are not soft-deleted.
     * Because a second record is refused, the lookup finds one row.
     */
    private long leave(long userId)
    {
        assertEquals(200, post("/personnelMatters/leave", Map.of("userId", userId, "deptId", 102, "leaveDate", MONTH.toString())).get("code"));
        return one("select id from rz_leave where user_id = ? and del_flag = '0'", Long.class, userId);
    }

    private Map<?, ?> detail(long leaveId, String type, String start, String end)
    {
        return post("/personnelMatters/leaveDetail", Map.of("leaveId", leaveId, "type", type, "leaveStartTime", start, "leaveEndTime", end));
    }

    private BigDecimal absenteeism(long userId)
    {
        // The month column is formatted as yyyy-MM so that it matches MONTH.toString().
        return one("select absenteeism from rz_attendance_statistical where staff_id = ? and date_format(month, '%Y-%m') = ?",
                BigDecimal.class, userId, MONTH.toString());
    }

    @Test
    void leaveRecords() throws Exception
    {
        long u = staff("请假甲");
        long id = leave(u);
        // 同一员工同月再加是重复
        assertEquals(500, post("/personnelMatters/leave", Map.of("userId", u, "deptId", 102, "leaveDate", MONTH.toString())).get("code"));

        Map<?, ?> row = (Map<?, ?>) rows("/personnelMatters/leave/list?pageNum=1&pageSize=10&userId=" + u).get(0);
        assertEquals("请假甲", row.get("name"));
        assertEquals("生产部", row.get("deptName"));
        assertEquals(MONTH.toString(), data("/personnelMatters/leave/" + id).get("leaveDate"));

        assertEquals(200, put("/personnelMatters/leave", Map.of("id", id, "remark", "备注甲")).get("code"));
        assertEquals("备注甲", one("select remark from rz_leave where id = ?", String.class, id));

        List<List<String>> sheet = export("/personnelMatters/leave/export?userId=" + u);
        assertEquals(2, sheet.size());
        assertEquals(List.of("员工ID", "部门", "员工姓名", "请假月份"), sheet.get(0).subList(0, 4));
        assertEquals(List.of(String.valueOf(u), "生产部", "请假甲", MONTH.toString(), "0"), sheet.get(1).subList(0, 5));

        detail(id, "2", day(1, "08:00:00"), day(1, "18:00:00"));
        // This endpoint returns a bare JSON array rather than a wrapped reply.
        List<?> details = admin().getForObject("/personnelMatters/leave/listLeaveDetails?userId=" + u + "&leaveDate=" + MONTH, List.class);
        assertEquals(1, details.size());
        // JSON whole numbers come back as Integer, so this comparison with 8 passes only for an
        // integral value.
        assertEquals(8, ((Map<?, ?>) details.get(0)).get("leaveHour"));

        assertEquals(200, delete("/personnelMatters/leave/" + id).get("code"));
        // Deletion is soft: del_flag turns "1".
        assertEquals("1", one("select del_flag from rz_leave where id = ?", String.class, id));
    }

    @Test
    void leaveDetailsKeepTotals()
    {
        long u = staff("请假乙");
        long leaveId = leave(u);
        // Clears holidays from Saturday to Wednesday, so that the Monday posted next is the only
        // holiday in range.
        jdbc.update("delete from rz_holiday where holiday between ? and ?", SUNDAY.minusDays(1), SUNDAY.plusDays(3));
        assertEquals(200, post("/personnelMatters/holiday", Map.of("holiday", SUNDAY.plusDays(1).toString())).get("code"));
        try
        {
            // 周六 8:00 至周二 18:00 共 4 天，去掉周日和周一的节假日，余 2 天 16 小时
            assertEquals(200, detail(leaveId, "2", day(-1, "08:00:00"), day(2, "18:00:00")).get("code"));
            long id = one("select id from rz_leave_detail where leave_id = ?", Long.class, leaveId);
            assertEquals(16, data("/personnelMatters/leaveDetail/" + id).get("leaveHour"));
            assertEquals(1, rows("/personnelMatters/leaveDetail/list?leaveId=" + leaveId).size());
            assertEquals(16, one("select sick_hours from rz_leave where id = ?", Integer.class, leaveId));
            // compareTo ignores scale, so 16 matches a stored 16.00.
            assertEquals(0, new BigDecimal(16).compareTo(absenteeism(u)));

            // 请假记录有详情时不能改
            assertEquals(500, put("/personnelMatters/leave", Map.of("id", leaveId, "remark", "x")).get("code"));

            // 改为周二一天
            assertEquals(200, put("/personnelMatters/leaveDetail", Map.of("id", id, "leaveId", leaveId, "type", "2",
                    "leaveStartTime", day(2, "08:00:00"), "leaveEndTime", day(2, "18:00:00"))).get("code"));
            // The edit replaces the detail's hours rather than adding to them: 16 becomes 8.
            assertEquals(8, one("select sick_hours from rz_leave where id = ?", Integer.class, leaveId));
            assertEquals(0, new BigDecimal(8).compareTo(absenteeism(u)));

            // 跨月的详情被拒，什么也不存
            Map<?, ?> r = detail(leaveId, "2", MONTH.atEndOfMonth() + " 08:00:00", MONTH.plusMonths(1).atDay(1) + " 18:00:00");
            assertEquals("请假时间不能跨月！！", r.get("msg"));
            // The count stays 1, so the refused detail was not saved.
            assertEquals(1, one("select count(*) from rz_leave_detail where leave_id = ?", Integer.class, leaveId));

            // 删除详情时时长退回
            assertEquals(200, delete("/personnelMatters/leaveDetail/" + id).get("code"));
            assertEquals("1", one("select del_flag from rz_leave_detail where id = ?", String.class, id));
            assertEquals(0, one("select sick_hours from rz_leave where id = ?", Integer.class, leaveId));
            assertEquals(0, BigDecimal.ZERO.compareTo(absenteeism(u)));
        }
        finally
        {
            // Runs even when an assertion fails, so the Monday holiday does not reach later tests.
            jdbc.update("delete from rz_holiday where holiday = ?", SUNDAY.plusDays(1));
        }
    }

    @Test
    void timeOffInLieuDrawsOnTripOvertime()
    {
        long u = staff("调休丙");
        long leaveId = leave(u);
        // 没有出差加班天数时调休被拒，详情撤销
        Map<?, ?> r = detail(leaveId, "5", day(2, "08:00:00"), day(2, "18:00:00"));
        assertEquals("没有调休时间！！", r.get("msg"));
        // The refused detail leaves no row.
        assertEquals(0, one("select count(*) from rz_leave_detail where leave_id = ?", Integer.class, leaveId));

        // 出差跨周日，得 1 个加班日（8 小时）
        jdbc.update("delete from rz_holiday where holiday between ? and ?", SUNDAY.minusDays(1), SUNDAY.plusDays(1));
        assertEquals(200, post("/personnelMatters/businessTrip", Map.of("userId", u, "deptId", 102, "tripDate", MONTH.toString())).get("code"));
        long tripId = one("select id from rz_business_trip where user_id = ?", Long.class, u);
        assertEquals(200, post("/personnelMatters/businessTripDetail", Map.of("tripId", tripId,
                "tripStartTime", day(-1, "00:00:00"), "tripEndTime", day(1, "00:00:00"))).get("code"));
        assertEquals(1, one("select over_days from rz_business_trip where id = ?", Integer.class, tripId));

        // One whole day of time off uses the single overtime day: 1 day becomes 8 compensatory
        // hours and over_days drops to 0.
        assertEquals(200, detail(leaveId, "5", day(2, "08:00:00"), day(2, "18:00:00")).get("code"));
        assertEquals(8, one("select compensatory_hours from rz_leave where id = ?", Integer.class, leaveId));
        assertEquals(0, one("select over_days from rz_business_trip where id = ?", Integer.class, tripId));

        // 加班日用完，再调休被拒
        assertEquals("没有调休时间！！", detail(leaveId, "5", day(3, "08:00:00"), day(3, "18:00:00")).get("msg"));
        assertEquals(1, one("select count(*) from rz_leave_detail where leave_id = ?", Integer.class, leaveId));
        assertEquals(8, one("select compensatory_hours from rz_leave where id = ?", Integer.class, leaveId));
        assertTrue(absenteeism(u).compareTo(new BigDecimal(8)) == 0);

        // 删除调休详情，加班日退回
        long id = one("select id from rz_leave_detail where leave_id = ?", Long.class, leaveId);
        assertEquals(200, delete("/personnelMatters/leaveDetail/" + id).get("code"));
        // Joins the two balances into one string, so one query checks both at once.
        String balance = "select concat(t.over_days, '/', l.compensatory_hours) from rz_business_trip t, rz_leave l where t.id = ? and l.id = ?";
        assertEquals("1/0", one(balance, String.class, tripId, leaveId));
        // 1 个加班日够两次半天调休；再把半天改成一整天超出加班日，被拒
        assertEquals(200, detail(leaveId, "5", day(2, "08:00:00"), day(2, "12:00:00")).get("code"));
        assertEquals(200, detail(leaveId, "5", day(3, "08:00:00"), day(3, "12:00:00")).get("code"));
        assertEquals("0/8", one(balance, String.class, tripId, leaveId));
        // Takes the detail with the highest id, the one added last.
        long half = one("select max(id) from rz_leave_detail where leave_id = ?", Long.class, leaveId);
        assertEquals("没有调休时间！！", put("/personnelMatters/leaveDetail", Map.of("id", half, "leaveId", leaveId, "type", "5",
                "leaveStartTime", day(3, "08:00:00"), "leaveEndTime", day(3, "18:00:00"))).get("msg"));
        // The refused edit leaves both balances as they were.
        assertEquals("0/8", one(balance, String.class, tripId, leaveId));
    }

    @Test
    void partDayLeaveEdits()
    {
        long u = staff("请假丁");
        long leaveId = leave(u);
        // 周一 10:00 至 15:00，在上下班时间之内，5 小时计 8
        assertEquals(200, detail(leaveId, "2", day(1, "10:00:00"), day(1, "15:00:00")).get("code"));
        long id = one("select id from rz_leave_detail where leave_id = ?", Long.class, leaveId);
        assertEquals(8, one("select sick_hours from rz_leave where id = ?", Integer.class, leaveId));

        // 病假改为事假，时长随类型移过去
        Map<String, Object> edit = new HashMap<>(Map.of("id", id, "leaveId", leaveId, "type", "3",
                "leaveStartTime", day(1, "10:00:00"), "leaveEndTime", day(1, "15:00:00")));
        assertEquals(200, put("/personnelMatters/leaveDetail", edit).get("code"));
        String totals = "select concat(sick_hours, '/', absence_hours) from rz_leave where id = ?";
        // Changing the type moves all 8 hours from sick_hours to absence_hours.
        assertEquals("0/8", one(totals, String.class, leaveId));

        // 本月考勤统计没有时修改、删除都失败，详情和合计一起不变
        jdbc.update("delete from rz_attendance_statistical where staff_id = ?", u);
        edit.put("type", "2");
        put("/personnelMatters/leaveDetail", edit);
        delete("/personnelMatters/leaveDetail/" + id);
        assertEquals("0/8", one(totals, String.class, leaveId));
        // The type is still "3" and del_flag is still "0".
        assertEquals("3/0", one("select concat(type, '/', del_flag) from rz_leave_detail where id = ?", String.class, id));
    }
}
