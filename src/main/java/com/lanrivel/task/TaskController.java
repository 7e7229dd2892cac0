/*
 * Runs scheduled jobs by handing each trigger straight to a staff, restaurant statistics or
 * abnormal attendance service, holding no state of its own.
 */
package com.lanrivel.task;

import com.lanrivel.attendance.service.IRzAbnormalDetailService;
import com.lanrivel.restaurant.service.IRzRestaurantStatisticsService;
import com.lanrivel.system.service.ISysStaffService;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时任务
 */
@Component
public class TaskController {
    @Resource
    private ISysStaffService sysStaffService;
    @Resource
    private IRzRestaurantStatisticsService rzRestaurantStatisticsService;
    @Resource
    private IRzAbnormalDetailService abnormalDetailService;

    /**
     * 每月1日新增一条考勤数据
     */
    @Scheduled(cron = "0 20 0 1 * ?")
    public void autoCreateAttendanceData() {
        // Spring cron fields are second, minute, hour, day of month, month and weekday. So this
        // fires at 00:20:00 on the 1st, forty minutes before the meal-record job. No zone is
        // given, so the server's default time zone applies.
        sysStaffService.autoCreateAttendanceData();
    }

    /**
     * 每月1日新增一条餐费数据
     */
    @Scheduled(cron = "0 0 1 1 * ?")
    public void insertRzRestaurantStatistics() {
        rzRestaurantStatisticsService.insertRzRestaurantStatistics();
    }

    /**
     * 每日新增转正员工补助数据
     */
    @Scheduled(cron = "0 30 1 * * ?")
    public void autoRegularWorking() {
        // Fires at 01:30:00 every day.
        sysStaffService.autoRegularWorking();
    }

    /**
     * 每日晚11点自动计算员工上班迟到旷工时间
     */
    @Scheduled(cron = "0 0 23 * * ?")
    public void autoCalculateLateness() {
        abnormalDetailService.insertRzAbnormalDetail();
    }

    /**
     * 每月10号计算员工工龄
     */
    @Scheduled(cron = "0 0 2 10 * ?")
    public void calculationOfSeniority() {
        // Fires at 02:00:00 on the 10th of each month.
        sysStaffService.calculationOfSeniority();
    }
}
