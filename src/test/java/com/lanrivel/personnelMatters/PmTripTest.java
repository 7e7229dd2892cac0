/*
 * Integration tests for business trips and their day details, run through the app's HTTP API and
 * checked against the database with jdbc. tripsAndDetails takes one trip through create, duplicate
 * refusal, list and get, an edit by the viewer account, and export. It then adds, edits and
 * deletes a detail while a holiday is in place, and after each step checks that the trip's
 * trip_days and over_days totals follow the detail. tripDetailEdits checks that a refused edit
 * leaves the totals alone and that an edit carrying only times recomputes them.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

class PmTripTest extends PmApi
{
    /**
     * Flattens the single row's values in select order and turns each Number into an int, so the
     * list compares as [trip_days, over_days]; this relies on the row map keeping column order.
     * With no matching row the list is empty and the assertion fails.
     */
    private void assertTotals(long tripId, int tripDays, int overDays)
    {
        assertEquals(List.of(tripDays, overDays), jdbc.queryForList("select trip_days, over_days from rz_business_trip where id = ?", tripId)
                .stream().flatMap(m -> m.values().stream()).map(v -> ((Number) v).intValue()).toList());
    }

    @Test
    void tripsAndDetails() throws Exception
    {
        long u = staff("出差丁");
        // The same map is posted twice, so the second post differs only by being a repeat.
        Map<String, Object> trip = Map.of("userId", u, "deptId", 102, "tripDate", MONTH.toString());
        assertEquals(200, post("/personnelMatters/businessTrip", trip).get("code"));
        // 同一员工同月再加是重复
        assertEquals(500, post("/personnelMatters/businessTrip", trip).get("code"));

        // The list is filtered by this new staff id, so row 0 is this trip; name and deptName are
        // resolved from the stored ids.
        Map<?, ?> row = (Map<?, ?>) rows("/personnelMatters/businessTrip/list?userId=" + u).get(0);
        assertEquals("出差丁", row.get("name"));
        assertEquals("生产部", row.get("deptName"));
        // The id read from the list row drives every later detail, get and delete call.
        long tripId = ((Number) row.get("id")).longValue();
        assertEquals(MONTH.toString(), data("/personnelMatters/businessTrip/" + tripId).get("tripDate"));
        // 只持有 personnelMatters:businessTrip:edit 的用户可以修改出差
        assertEquals(200, rest.withBasicAuth("viewer", "viewer123").exchange("/personnelMatters/businessTrip", HttpMethod.PUT,
                new HttpEntity<>(Map.of("id", tripId, "remark", "出差备注")), Map.class).getBody().get("code"));
        // Reads the database to show the PUT really stored the remark rather than only answering
        // 200.
        assertEquals("出差备注", one("select remark from rz_business_trip where id = ?", String.class, tripId));

        // Header row first, then this staff's row with zero days because no detail exists yet.
        List<List<String>> sheet = export("/personnelMatters/businessTrip/export?userId=" + u);
        assertEquals(List.of("员工ID", "部门", "员工姓名", "出差月份", "出差天数", "加班天数"), sheet.get(0));
        assertEquals(List.of(String.valueOf(u), "生产部", "出差丁", MONTH.toString(), "0", "0"), sheet.get(1));

        // Clears holidays from the day before SUNDAY to three days after it, so the holiday posted
        // next is the only one in the detail's range; a leftover holiday would change over_days.
        jdbc.update("delete from rz_holiday where holiday between ? and ?", SUNDAY.minusDays(1), SUNDAY.plusDays(3));
        assertEquals(200, post("/personnelMatters/holiday", Map.of("holiday", SUNDAY.plusDays(1).toString())).get("code"));
        // The finally block removes the added holiday even when an assertion fails, so later tests
        // do not count it.
        try
        {
            // 周六至周二：4 天，周日和周一的节假日算 2 个加班日
            assertEquals(200, post("/personnelMatters/businessTripDetail", Map.of("tripId", tripId,
                    "tripStartTime", day(-1, "00:00:00"), "tripEndTime", day(2, "00:00:00"))).get("code"));
            assertTotals(tripId, 4, 2);
            long id = ((Number) ((Map<?, ?>) rows("/personnelMatters/businessTripDetail/list?tripId=" + tripId).get(0)).get("id")).longValue();
            // Copied into a HashMap so tripEndTime can be replaced and the whole record sent back
            // as the PUT body.
            Map<Object, Object> detail = new HashMap<>(data("/personnelMatters/businessTripDetail/" + id));
            // The detail stores its own day and overtime counts, matching the trip totals.
            assertEquals(List.of(4, 2), List.of(detail.get("tripDay"), detail.get("overDays")));

            // 改到周三：5 天，加班日仍 2
            detail.put("tripEndTime", day(3, "00:00:00"));
            // The body still carries the old tripDay of 4, yet the total becomes 5 rather than 9,
            // so the update replaces the detail's share instead of adding to it.
            assertEquals(200, put("/personnelMatters/businessTripDetail", detail).get("code"));
            assertTotals(tripId, 5, 2);
            assertEquals(5, one("select trip_day from rz_business_trip_detail where id = ?", Integer.class, id));

            // 有出差天数时不能删出差
            assertEquals("有出差详情，不能删除！", delete("/personnelMatters/businessTrip/" + tripId).get("msg"));

            // 删除详情时天数退回
            assertEquals(200, delete("/personnelMatters/businessTripDetail/" + id).get("code"));
            // Deleting the only detail returns both totals to zero.
            assertTotals(tripId, 0, 0);
            // The detail delete is soft: the row stays with del_flag set to "1".
            assertEquals("1", one("select del_flag from rz_business_trip_detail where id = ?", String.class, id));
        }
        finally
        {
            // Removes only the holiday this test added.
            jdbc.update("delete from rz_holiday where holiday = ?", SUNDAY.plusDays(1));
        }
        // With no live detail left, the trip delete now succeeds, and it is also soft.
        assertEquals(200, delete("/personnelMatters/businessTrip/" + tripId).get("code"));
        assertEquals("1", one("select del_flag from rz_business_trip where id = ?", String.class, tripId));
    }

    @Test
    void tripDetailEdits()
    {
        long u = staff("出差庚");
        assertEquals(200, post("/personnelMatters/businessTrip", Map.of("userId", u, "deptId", 102, "tripDate", MONTH.toString())).get("code"));
        // The staff member is new, so exactly one trip row matches user_id.
        long tripId = one("select id from rz_business_trip where user_id = ?", Long.class, u);
        // Expects three days and no overtime, so this relies on no holiday lying in this range;
        // tripsAndDetails removes its holiday in finally.
        assertEquals(200, post("/personnelMatters/businessTripDetail", Map.of("tripId", tripId,
                "tripStartTime", day(1, "00:00:00"), "tripEndTime", day(3, "00:00:00"))).get("code"));
        long id = one("select id from rz_business_trip_detail where trip_id = ?", Long.class, tripId);
        assertTotals(tripId, 3, 0);

        // 结束早于开始的修改被拒，天数不变
        Map<String, Object> edit = new HashMap<>(Map.of("id", id, "tripId", tripId, "tripStartTime", day(3, "00:00:00"), "tripEndTime", day(1, "00:00:00")));
        assertEquals(500, put("/personnelMatters/businessTripDetail", edit).get("code"));
        assertTotals(tripId, 3, 0);

        // 只带起止时间的修改按库里原有天数算差
        edit.put("tripStartTime", day(2, "00:00:00"));
        edit.put("tripEndTime", day(3, "00:00:00"));
        // Stored days are 3 and the new range covers 2, so the trip total goes 3 - 3 + 2 = 2.
        assertEquals(200, put("/personnelMatters/businessTripDetail", edit).get("code"));
        assertTotals(tripId, 2, 0);
    }
}
