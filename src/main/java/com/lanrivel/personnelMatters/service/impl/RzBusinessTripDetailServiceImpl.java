/*
 * Records business-trip detail periods and keeps the parent RzBusinessTrip's tripDays and overDays
 * totals in step with them. Insert and update first check that each period runs forward and stays
 * within one calendar month. They then count the Sundays in it via DateUtil, adjust that count by
 * holidays from RzHolidayMapper, and compute inclusive calendar days. Every write runs in one
 * transaction and touches both the detail row and its parent, marking rollback when the second
 * write reports no rows. Delete is soft: it subtracts the row's stored values from the parent and
 * sets delFlag to "1".
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.personnelMatters.domain.RzBusinessTrip;
import com.lanrivel.personnelMatters.domain.RzBusinessTripDetail;
import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.mapper.RzBusinessTripDetailMapper;
import com.lanrivel.personnelMatters.mapper.RzBusinessTripMapper;
import com.lanrivel.personnelMatters.mapper.RzHolidayMapper;
import com.lanrivel.personnelMatters.service.IRzBusinessTripDetailService;
import com.lanrivel.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class RzBusinessTripDetailServiceImpl implements IRzBusinessTripDetailService {
    @Resource
    private RzBusinessTripDetailMapper rzTripDetailMapper;
    @Resource
    private RzBusinessTripMapper rzBusinessTripMapper;
    @Resource
    private RzHolidayMapper rzHolidayMapper;
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;
    @Override
    public RzBusinessTripDetail selectRzTripDetailById(Long id) {
        return rzTripDetailMapper.selectRzTripDetailById(id);
    }

    @Override
    public List<RzBusinessTripDetail> selectRzTripDetailList(RzBusinessTripDetail rzTripDetail) {
        return rzTripDetailMapper.selectRzTripDetailList(rzTripDetail);
    }

    /**
     * Returns an error without writing when the end precedes the start or the two dates fall in
     * different yyyy-MM months. For example, Jan 30 to Feb 2 is rejected, while an equal start and
     * end is accepted.
     */
    @Override
    @Transactional
    public AjaxResult insertRzTripDetail(RzBusinessTripDetail rzTripDetail) {
        if (rzTripDetail.getTripStartTime().getTime() > rzTripDetail.getTripEndTime().getTime())
            return AjaxResult.error();
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe, and a shared one could garble output under concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        if (!sdf.format(rzTripDetail.getTripStartTime()).equals(sdf.format(rzTripDetail.getTripEndTime()))) {
            return AjaxResult.error();
        }
        // zr starts as the Sunday count DateUtil returns for the period; after the holiday
        // adjustment it is stored as overDays.
        int zr = DateUtil.countDayOfWeek(rzTripDetail.getTripStartTime(), rzTripDetail.getTripEndTime(), Calendar.SUNDAY);
        // The holiday list is fetched with a null filter, and each entry is then tested against
        // the period in memory.
        List<RzHoliday> h_list = rzHolidayMapper.selectRzHolidayList(null);
        // holidays strictly inside the period: special ones (flag "1") subtract a day, others add one
        for (RzHoliday rzHoliday : h_list) {
            // after and before are strict comparisons. With midnight dates, a period from the 1st
            // to the 10th counts a holiday on the 5th but skips holidays falling on the 1st or the
            // 10th.
            if (rzHoliday.getHoliday().after(rzTripDetail.getTripStartTime()) && rzHoliday.getHoliday().before(rzTripDetail.getTripEndTime())) {
                if (rzHoliday.getSpecialFlag().equals("1")) zr--;
                else zr++;
            }
        }
        // trip length in calendar days, both ends included
        Long ts = (rzTripDetail.getTripEndTime().getTime() - rzTripDetail.getTripStartTime().getTime()) / 1000 / 60 / 60 / 24 + 1;
        // Worked example with midnight dates: the 3rd to the 5th is 172,800,000 ms, which divides
        // down to 2 and becomes 3. The long division drops any partial day.
        rzTripDetail.setTripDay(ts);
        rzTripDetail.setCreateTime(DateUtils.getNowDate());
        rzTripDetail.setCreateBy(SecurityUtils.getUsername());
        rzTripDetail.setOverDays(Long.parseLong(zr + ""));
        rzTripDetail.setDelFlag("0");
        int i = rzTripDetailMapper.insertRzTripDetail(rzTripDetail);
        // No other row has been written yet at this point, so a plain error return leaves nothing
        // to undo.
        if (i < 1) return AjaxResult.error();
        // If no parent matches tripId, the dereference below throws, and Spring rolls back the
        // inserted detail because the exception is unchecked.
        RzBusinessTrip rzBusinessTrip = rzBusinessTripMapper.selectRzBusinessTripById(rzTripDetail.getTripId());
        // The new values are added to the parent's totals. For example, totals of 10 and 2 plus ts
        // 3 and zr 1 become 13 and 3.
        rzBusinessTrip.setTripDays(rzBusinessTrip.getTripDays() + ts);
        rzBusinessTrip.setOverDays(rzBusinessTrip.getOverDays() + zr);
        // A failed parent update returns an error and rolls back the detail row inserted above.
        i = rzBusinessTripMapper.updateRzBusinessTrip(rzBusinessTrip);
        if (i < 1) {
            // Returning normally would commit the transaction, so it is marked rollback-only
            // instead of throwing.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    @Override
    @Transactional
    public AjaxResult updateRzTripDetail(RzBusinessTripDetail rzTripDetail) {
        // As on insert, a reversed range or a period spanning two months is rejected.
        if (rzTripDetail.getTripStartTime().getTime() > rzTripDetail.getTripEndTime().getTime())
            return AjaxResult.error();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        if (!sdf.format(rzTripDetail.getTripStartTime()).equals(sdf.format(rzTripDetail.getTripEndTime()))) {
            return AjaxResult.error();
        }
        // The Sunday and holiday counting repeats the insert logic, so a change to either method
        // must be mirrored in the other.
        int zr = DateUtil.countDayOfWeek(rzTripDetail.getTripStartTime(), rzTripDetail.getTripEndTime(), Calendar.SUNDAY);
        List<RzHoliday> h_list = rzHolidayMapper.selectRzHolidayList(null);
        for (RzHoliday rzHoliday : h_list) {
            if (rzHoliday.getHoliday().after(rzTripDetail.getTripStartTime()) && rzHoliday.getHoliday().before(rzTripDetail.getTripEndTime())) {
                if (rzHoliday.getSpecialFlag().equals("1")) zr--;
                else zr++;
            }
        }
        Long ts = (rzTripDetail.getTripEndTime().getTime() - rzTripDetail.getTripStartTime().getTime()) / 1000 / 60 / 60 / 24 + 1;
        RzBusinessTrip rzBusinessTrip = rzBusinessTripMapper.selectRzBusinessTripById(rzTripDetail.getTripId());
        // The stored row gives the previous tripDay, so only the difference is applied, e.g.
        // total 10, old 3, new 5 gives 12.
        RzBusinessTripDetail older = rzTripDetailMapper.selectRzTripDetailById(rzTripDetail.getId());
        rzBusinessTrip.setTripDays(rzBusinessTrip.getTripDays() + ts - older.getTripDay());
        // overDays gets the same difference treatment. For example, total 4, old 1 and new 2 give
        // 5.
        rzBusinessTrip.setOverDays(rzBusinessTrip.getOverDays() + Long.parseLong(zr + "") - older.getOverDays());
        // The parent is written first; the detail's values are overwritten just below.
        int i = rzBusinessTripMapper.updateRzBusinessTrip(rzBusinessTrip);
        // Nothing has been written before this failure, so no rollback marking is needed.
        if (i < 1) return AjaxResult.error();
        rzTripDetail.setOverDays(Long.parseLong(zr + ""));
        rzTripDetail.setTripDay(ts);
        rzTripDetail.setUpdateTime(DateUtils.getNowDate());
        rzTripDetail.setUpdateBy(SecurityUtils.getUsername());
        i = rzTripDetailMapper.updateRzTripDetail(rzTripDetail);
        // If the detail write fails, marking rollback undoes the parent adjustment already saved
        // above.
        if (i < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * Worked example: parent totals of 12 and 3, minus the row's tripDay 5 and overDays 1, become
     * 7 and 2. The row is then flagged as deleted through an ordinary update.
     */
    @Override
    @Transactional
    public AjaxResult deleteRzTripDetailById(Long id) {
        // If the mapper returns null for an unknown id, the next line throws and nothing is
        // committed.
        RzBusinessTripDetail rzTripDetail = rzTripDetailMapper.selectRzTripDetailById(id);
        RzBusinessTrip rzBusinessTrip = rzBusinessTripMapper.selectRzBusinessTripById(rzTripDetail.getTripId());
        rzBusinessTrip.setTripDays(rzBusinessTrip.getTripDays() - rzTripDetail.getTripDay());
        rzBusinessTrip.setOverDays(rzBusinessTrip.getOverDays() - rzTripDetail.getOverDays());
        int i = rzBusinessTripMapper.updateRzBusinessTrip(rzBusinessTrip);
        if (i < 1) return AjaxResult.error();
        rzTripDetail.setDelFlag("1");
        rzTripDetail.setUpdateTime(DateUtils.getNowDate());
        rzTripDetail.setUpdateBy(SecurityUtils.getUsername());
        i = rzTripDetailMapper.updateRzTripDetail(rzTripDetail);
        // A failure at this point rolls back the subtraction already applied to the parent.
        if (i < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }
}
