/*
 * Tests the monthly overtime record: creation, listing, export, and deletion. Details added to or
 * edited on the record must keep the stored total in step with this month's attendance statistics.
 * The test also checks that the record can be deleted only after its hours have returned to zero.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PmOverTimeTest extends PmApi
{
    /**
     * Checks that the record's over_hours and the employee's work_overtime_number for MONTH both
     * equal hours; compareTo ignores the decimal scale.
     */
    private void assertHours(long overTimeId, long userId, int hours)
    {
        assertEquals(0, new BigDecimal(hours).compareTo(one("select over_hours from rz_over_time where id = ?", BigDecimal.class, overTimeId)));
        assertEquals(0, new BigDecimal(hours).compareTo(one("select work_overtime_number from rz_attendance_statistical where staff_id = ?"
                + " and date_format(month, '%Y-%m') = ?", BigDecimal.class, userId, MONTH.toString())));
    }

    @Test
    void overTimeAndDetails() throws Exception
    {
        long u = staff("加班戊");
        // name 传入的是员工 userId
        assertEquals(200, post("/personnelMatters/overTime", Map.of("name", String.valueOf(u), "deptId", 102, "overTimeMonth", MONTH.toString())).get("code"));
        Map<?, ?> row = (Map<?, ?>) rows("/personnelMatters/overTime/list?userId=" + u).get(0);
        assertEquals("加班戊", row.get("name"));
        assertEquals("生产部", row.get("deptName"));
        // Read through Number because JSON ids may arrive as Integer or Long.
        long id = ((Number) row.get("id")).longValue();
        assertEquals(MONTH.toString(), data("/personnelMatters/overTime/" + id).get("overTimeMonth"));
        assertEquals(200, put("/personnelMatters/overTime", Map.of("id", id, "remark", "加班备注")).get("code"));
        assertEquals("加班备注", one("select remark from rz_over_time where id = ?", String.class, id));

        List<List<String>> sheet = export("/personnelMatters/overTime/export?userId=" + u);
        assertEquals(List.of("员工ID", "部门", "员工姓名", "加班月份", "加班时长(小时)"), sheet.get(0));
        // The hours column starts at "0", since no detail exists yet.
        assertEquals(List.of(String.valueOf(u), "生产部", "加班戊", MONTH.toString(), "0"), sheet.get(1));

        // Monday 18:00 to 21:00 adds 3 hours.
        assertEquals(200, post("/personnelMatters/overTimeDetail", Map.of("overTimeId", id, "name", "加班戊",
                "overTimeStart", day(1, "18:00:00"), "overTimeEnd", day(1, "21:00:00"))).get("code"));
        assertHours(id, u, 3);
        long detailId = ((Number) ((Map<?, ?>) rows("/personnelMatters/overTimeDetail/list?overTimeId=" + id).get(0)).get("id")).longValue();
        // The end time comes back in the same format that day builds.
        assertEquals(day(1, "21:00:00"), data("/personnelMatters/overTimeDetail/" + detailId).get("overTimeEnd"));
        List<?> byMonth = admin().getForObject("/personnelMatters/overTime/listDetailByStaffIdAndMonth?userId=" + u + "&overTimeMonth=" + MONTH, List.class);
        assertEquals(detailId, ((Number) ((Map<?, ?>) byMonth.get(0)).get("id")).longValue());

        // Extending the end to 22:00 recomputes the total to 4 rather than adding to it.
        assertEquals(200, put("/personnelMatters/overTimeDetail", Map.of("id", detailId, "overTimeId", id,
                "overTimeStart", day(1, "18:00:00"), "overTimeEnd", day(1, "22:00:00"))).get("code"));
        assertHours(id, u, 4);

        // 有加班工时不能删，删掉详情后工时归零才可删
        assertEquals("有加班工时，不能删除！", delete("/personnelMatters/overTime/" + id).get("msg"));
        assertEquals(200, delete("/personnelMatters/overTimeDetail/" + detailId).get("code"));
        // Deleting the detail takes its hours back out of both totals.
        assertHours(id, u, 0);
        assertEquals(200, delete("/personnelMatters/overTime/" + id).get("code"));
        // The delete is soft, so the row stays with del_flag "1".
        assertEquals("1", one("select del_flag from rz_over_time where id = ?", String.class, id));
    }
}
