/*
 * Computes leave and overtime lengths in hours and counts weekdays in date ranges.
 * autoLeavehoursForCount clamps the range to an 08:30–17:30 window and splits the elapsed whole
 * hours into 24-hour days and a remainder. It can adjust the day count for Sundays, via
 * countDayOfWeek, and for holidays read from RzHolidayMapper. Days then become 8 hours each, and
 * the remainder becomes 4 or 8. The @PostConstruct hook stores the Spring-managed instance in a
 * static field, so code without injection can reach the mapper.
 */
package com.lanrivel.utils;

import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.mapper.RzHolidayMapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class DateUtil {
    @Resource
    private RzHolidayMapper rzHolidayMapper;
    /**
     * Null until Spring has built this bean and called init.
     */
    public static DateUtil dateUtil;

    @PostConstruct
    public void init() {
        dateUtil = this;
        dateUtil.rzHolidayMapper = rzHolidayMapper;
    }


    /**
     * @param beginTime
     * @param endTime
     * @param flag      为6、7、8时不扣除周日和节假日
     * @Description: 计算请假、加班时长
     */
    public Long autoLeavehoursForCount(Date beginTime, Date endTime, String flag) {
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfh = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long xsc = 0L;
        try {
            // b_time is 08:30 on the begin date and e_time is 17:30 on the end date. A start
            // before 08:30 or an end after 17:30 is clamped to these.
            Date b_time = sdfh.parse(sdfd.format(beginTime) + " 08:30:00");
            Date e_time = sdfh.parse(sdfd.format(endTime) + " 17:30:00");
            if (beginTime.before(b_time) && endTime.after(e_time)) {
                // Differences are in milliseconds, and integer division drops partial hours. For
                // example, 09:00 to 15:45 on one day yields 6.
                xsc = (e_time.getTime() - b_time.getTime()) / 1000 / 60 / 60;
            } else {
                if (endTime.after(e_time)) {
                    xsc = (e_time.getTime() - beginTime.getTime()) / 1000 / 60 / 60;
                }
                if (beginTime.before(b_time)) {
                    xsc = (endTime.getTime() - b_time.getTime()) / 1000 / 60 / 60;
                }
                if (!endTime.after(e_time) && !beginTime.before(b_time)) {
                    xsc = (endTime.getTime() - beginTime.getTime()) / 1000 / 60 / 60;
                }
            }
        } catch (Exception e) {
            // If parsing fails, the trace is printed and xsc stays 0, so only the Sunday and
            // holiday adjustments can change the result.
            e.printStackTrace();
        }
        // Take 07:00 on one day to 19:00 two days later. It clamps to 08:30–17:30, giving 57
        // hours, so ts is 2 and xsys is 9. With no Sunday or holiday inside, res is 2*8+8 = 24.
        Long ts = (xsc) / 24;
        // For flag 6, 7 or 8 no day is removed. Otherwise each Sunday counted by countDayOfWeek
        // subtracts one day. Each holiday strictly between the two instants subtracts one, or adds
        // one when its SpecialFlag is "1".
        if (!"6".equals(flag) && !"7".equals(flag) && !"8".equals(flag)) {
            int zr = countDayOfWeek(beginTime, endTime, Calendar.SUNDAY);
            ts = ts - zr;
            List<RzHoliday> h_list = rzHolidayMapper.selectRzHolidayList(null);
            for (RzHoliday rzHoliday : h_list) {
                if (rzHoliday.getHoliday().before(endTime) && rzHoliday.getHoliday().after(beginTime)) {
                    if ("1".equals(rzHoliday.getSpecialFlag())) {
                        ts = ts + 1;
                    } else {
                        ts = ts - 1;
                    }
                }
            }
        }
        Long res = ts * 8;
        Long xsys = xsc % 24;
        // Remainder hours over 4 count as a full 8-hour day, 1 to 4 count as 4, and 0 adds
        // nothing.
        if (xsys > 4) {
            res += 8;
        } else if (xsys > 0) {
            res += 4;
        }
        return res;
    }

    /**
     * @param beginTime
     * @param endTime
     * @Description: 计算区间内星期为dayOfWeek的天数
     */
    public static int countDayOfWeek(Date beginTime, Date endTime, int dayOfWeek) {
        // Steps a Calendar one day at a time from beginTime, keeping its time of day, while it is
        // before endTime. So beginTime's own day counts, and endTime's day counts only if endTime
        // is later in the day than beginTime. It returns 0 when endTime is not after beginTime,
        // and -1 if an exception occurs.
        int result = 0;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(beginTime);
            while (cal.getTime().before(endTime)) {
                int week_index = cal.get(Calendar.DAY_OF_WEEK);
                if (week_index == dayOfWeek) {
                    result++;
                }
                cal.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            result = -1;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param date
     * @Description: 判断日期是否为指定星期
     */
    public static boolean isDayOfWeek(Date date, int dayOfWeek) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // dayOfWeek must be a Calendar constant, from Calendar.SUNDAY (1) through
            // Calendar.SATURDAY (7). Any exception yields false.
            int week_index = cal.get(Calendar.DAY_OF_WEEK);
            if (week_index != dayOfWeek) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
