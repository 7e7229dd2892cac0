/*
 * Runs the staff scheduled jobs by calling the injected TaskController directly, with no logged-in
 * user, after creating staff with chosen employment dates. Each test then checks the rows the job
 * wrote, reading them through JDBC.
 */
package com.lanrivel.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanrivel.ApiTestBase;
import com.lanrivel.task.TaskController;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 员工相关的定时任务，经 Spring 装配的 TaskController 调用（无人登录）
 */
class SysStaffTaskTest extends ApiTestBase
{
    @Autowired
    private TaskController task;

    private Long add(String name, LocalDate employmentDate)
    {
        return addStaff(name, 102, employmentDate.toString());
    }

    @Test
    void autoCreateAttendanceDataCreatesTheMonthForStaffAddedEarlier()
    {
        // The rows are moved back one month so the current month has no statistics or attendance
        // rows, which leaves the job to create them.
        Long id = add("月初" + idCard(), LocalDate.now().minusMonths(2));
        // 视同上个月入职时建的考勤：把本月的统计和考勤行移到上个月
        jdbc.update("update rz_attendance_statistical set month = date_sub(month, interval 1 month) where staff_id = ?", id);
        jdbc.update("update rz_attendance set attendance_date = date_sub(attendance_date, interval 1 month) where staff_id = ?", id);

        task.autoCreateAttendanceData();

        Map<String, Object> stat = jdbc.queryForMap("select * from rz_attendance_statistical where staff_id = ?"
                + " and date_format(month, '%Y-%m') = date_format(curdate(), '%Y-%m')", id);
        // No user is logged in while the job runs, so create_by stays null.
        assertNull(stat.get("create_by"));
        assertEquals(102L, ((Number) stat.get("dept_id")).longValue());
        // One attendance row is expected per calendar day of the current month, for example 30
        // rows in a 30-day month.
        assertEquals(LocalDate.now().lengthOfMonth(), jdbc.queryForObject("select count(*) from rz_attendance where staff_id = ?"
                + " and date_format(attendance_date, '%Y-%m') = date_format(curdate(), '%Y-%m')", Integer.class, id));
    }

    @Test
    void autoRegularWorkingSetsRegularDateAndStatus()
    {
        LocalDate longAgo = LocalDate.now().minusYears(3).minusMonths(2);
        Long old = add("老员工" + idCard(), longAgo);
        Long fresh = add("新员工" + idCard(), LocalDate.now());

        task.autoRegularWorking();

        String sql = "select status, cast(regular_date as char) d from sys_staff where user_id = ?";
        // The regular date is the employment date plus one month. For the old hire that date
        // passed about three years ago, so status becomes 1; for today's hire it is next month, so
        // status stays 0. The cast to char lets the date compare as a string.
        assertEquals(Map.of("status", "1", "d", longAgo.plusMonths(1).toString()), jdbc.queryForMap(sql, old));
        assertEquals(Map.of("status", "0", "d", LocalDate.now().plusMonths(1).toString()), jdbc.queryForMap(sql, fresh));
    }

    @Test
    void calculationOfSeniorityCountsWholeYears()
    {
        Long old = add("工龄" + idCard(), LocalDate.now().minusYears(3).minusMonths(2));
        Long fresh = add("无工龄" + idCard(), LocalDate.now());

        task.calculationOfSeniority();

        // Only whole years count: an employment date 3 years 2 months ago gives 3, and today's
        // hire gives 0.
        assertEquals(3, jdbc.queryForObject("select seniority from sys_staff where user_id = ?", Integer.class, old));
        assertEquals(0, jdbc.queryForObject("select seniority from sys_staff where user_id = ?", Integer.class, fresh));
    }
}
