/*
 * Records special attendance entries and keeps two running totals in step with them: each entry's
 * work hours count toward SickHours of the staff member's special overtime record and
 * OverTimeHours of their attendance statistic for that date. Insert adds, delete subtracts, and
 * update subtracts the old entry's hours before adding the new ones. The three writing methods are
 * transactional, so a runtime exception in any totals step also undoes the entry change. Reads
 * pass straight through to the mapper.
 */
package com.lanrivel.attendance.service.impl;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.domain.RzSpecialAttendance;
import com.lanrivel.attendance.domain.RzSpecialOverTime;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.attendance.mapper.RzSpecialAttendanceMapper;
import com.lanrivel.attendance.mapper.RzSpecialOverTimeMapper;
import com.lanrivel.attendance.service.IRzSpecialAttendanceService;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RzSpecialAttendanceServiceImpl implements IRzSpecialAttendanceService {

    @Resource
    private RzSpecialAttendanceMapper rzSpecialAttendanceMapper;
    @Resource
    private RzSpecialOverTimeMapper rzSpecialOverTimeMapper;
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    @Override
    public RzSpecialAttendance selectRzSpecialAttendanceById(Long id) {
        return rzSpecialAttendanceMapper.selectRzSpecialAttendanceById(id);
    }

    @Override
    public List<RzSpecialAttendance> selectRzSpecialAttendanceList(RzSpecialAttendance rzSpecialAttendance) {
        return rzSpecialAttendanceMapper.selectRzSpecialAttendanceList(rzSpecialAttendance);
    }

    @Transactional
    @Override
    public int insertRzSpecialAttendance(RzSpecialAttendance rzSpecialAttendance) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so an entry
            // starting at 14:20 gets that day's midnight as its attendance date, the key used to
            // find both totals below. If this throws, the exception is only printed and the
            // attendance date keeps its incoming value.
            rzSpecialAttendance.setAttendanceDate(sdf.parse(sdf.format(rzSpecialAttendance.getWorkStartTime())));
        }catch (Exception e){
            e.printStackTrace();
        }
        rzSpecialAttendance.setCreateTime(new Date());
        rzSpecialAttendance.setCreateBy(SecurityUtils.getUsername());
        // New entries start with delete flag "0", and deletion later sets "1" instead of removing
        // the row.
        rzSpecialAttendance.setDelFlag("0");
        rzSpecialAttendance.setCreateTime(DateUtils.getNowDate());
        rzSpecialAttendanceMapper.insertRzSpecialAttendance(rzSpecialAttendance);
        // A matching special overtime record and statistic must already exist, or the calls below
        // throw on null and the inserted row is rolled back.
        RzSpecialOverTime rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
        // The entry's work hours must be non-null, because both totals add them.
        rzSpecialOverTime.setSickHours(rzSpecialOverTime.getSickHours().add(rzSpecialAttendance.getWorkHours()));
        rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
        rzAttendanceStatistical.setOverTimeHours(rzAttendanceStatistical.getOverTimeHours().add(rzSpecialAttendance.getWorkHours()));
        // The count returned is that of the statistic update, not of the insert.
        return rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
    }

    @Transactional
    @Override
    public int updateRzSpecialAttendance(RzSpecialAttendance rzSpecialAttendance) {
        // The stored entry is read before the update so its original staff id, date and hours are
        // known for the reversal below.
        RzSpecialAttendance old =   rzSpecialAttendanceMapper.selectRzSpecialAttendanceById(rzSpecialAttendance.getId());
        rzSpecialAttendance.setUpdateBy(SecurityUtils.getUsername());
        rzSpecialAttendance.setUpdateTime(DateUtils.getNowDate());
        rzSpecialAttendanceMapper.updateRzSpecialAttendance(rzSpecialAttendance);
        // The old hours come off the old staff member's and month's totals, then the new hours go
        // onto the new ones, so moving a record to another person or month moves all its hours.
        RzSpecialOverTime rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(old.getStaffId(),old.getAttendanceDate());
        rzSpecialOverTime.setSickHours(rzSpecialOverTime.getSickHours().subtract(old.getWorkHours()));
        rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
        rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
        rzSpecialOverTime.setSickHours(rzSpecialOverTime.getSickHours().add(rzSpecialAttendance.getWorkHours()));
        rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
        // The statistic follows the same subtract-then-add order. When old and new keys match, the
        // second read gets the row just written without the old hours, e.g. a total of 10.0 with
        // old 3.0 and new 5.0 becomes 7.0 and then 12.0.
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(old.getStaffId(),old.getAttendanceDate());
        rzAttendanceStatistical.setOverTimeHours(rzAttendanceStatistical.getOverTimeHours().subtract(old.getWorkHours()));
        rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
        rzAttendanceStatistical.setOverTimeHours(rzAttendanceStatistical.getOverTimeHours().add(rzSpecialAttendance.getWorkHours()));
        return rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
    }

    @Transactional
    @Override
    public int deleteRzSpecialAttendanceById(Long id) {
        RzSpecialAttendance rzSpecialAttendance = rzSpecialAttendanceMapper.selectRzSpecialAttendanceById(id);
        // An unknown id returns 0 and changes nothing.
        if (rzSpecialAttendance == null) return 0;
        rzSpecialAttendance.setUpdateBy(SecurityUtils.getUsername());
        rzSpecialAttendance.setUpdateTime(DateUtils.getNowDate());
        // The entry stays in the table, marked with delete flag "1", while its hours come off both
        // totals as if it were gone.
        rzSpecialAttendance.setDelFlag("1");
        rzSpecialAttendanceMapper.updateRzSpecialAttendance(rzSpecialAttendance);
        RzSpecialOverTime rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
        rzSpecialOverTime.setSickHours(rzSpecialOverTime.getSickHours().subtract(rzSpecialAttendance.getWorkHours()));
        rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
        // E.g. an OverTimeHours of 12.0 and an entry of 5.0 leave 7.0.
        rzAttendanceStatistical.setOverTimeHours(rzAttendanceStatistical.getOverTimeHours().subtract(rzSpecialAttendance.getWorkHours()));
        return  rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
    }


}
