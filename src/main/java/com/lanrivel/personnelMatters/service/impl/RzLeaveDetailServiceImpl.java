/*
 * Keeps leave detail rows, the leave record they belong to and the attendance statistics in step.
 * Each write to a detail computes its hours from its start and end time and moves those hours into
 * the leave record's total for the detail's type code. It then sets the statistics row's
 * absenteeism for the same user and leave date to the sum of all nine totals. Type "5" also takes
 * whole 8-hour days from, or returns them to, the month's overtime balance through deductOverDays.
 * Writes share one transaction, and a failure after the first write marks it rollback-only so
 * every earlier write is undone.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzBusinessTrip;
import com.lanrivel.personnelMatters.domain.RzLeave;
import com.lanrivel.personnelMatters.domain.RzLeaveDetail;
import com.lanrivel.personnelMatters.mapper.RzBusinessTripMapper;
import com.lanrivel.personnelMatters.mapper.RzLeaveDetailMapper;
import com.lanrivel.personnelMatters.mapper.RzLeaveMapper;
import com.lanrivel.personnelMatters.service.IRzLeaveDetailService;
import com.lanrivel.utils.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Insert, update and delete return an error AjaxResult for a failed check or a write that changed
 * no rows, instead of throwing.
 */
@Service
public class RzLeaveDetailServiceImpl implements IRzLeaveDetailService {
    /**
     * Reads and writes detail rows; delete is a soft delete done through updateRzLeaveDetail with
     * del flag "1".
     */
    @Resource
    private RzLeaveDetailMapper rzLeaveDetailMapper;

    /**
     * Parent leave records, whose per-type hour totals are adjusted on every detail change.
     */
    @Resource
    private RzLeaveMapper rzLeaveMapper;

    /**
     * Gives the month's business trip row for a user, whose overDays is the overtime balance that
     * type "5" draws on.
     */
    @Resource
    private RzBusinessTripMapper rzBusinessTripMapper;
    /**
     * Statistics row per user and leave date, whose absenteeism is recomputed after each change.
     */
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    /**
     * 查询请休假详情
     *
     * @param id 请休假详情主键
     * @return 请休假详情
     */
    @Override
    public RzLeaveDetail selectRzLeaveDetailById(Long id) {
        return rzLeaveDetailMapper.selectRzLeaveDetailById(id);
    }

    /**
     * 查询请休假详情列表
     *
     * @param rzLeaveDetail 请休假详情
     * @return 请休假详情
     */
    @Override
    public List<RzLeaveDetail> selectRzLeaveDetailList(RzLeaveDetail rzLeaveDetail) {
        return rzLeaveDetailMapper.selectRzLeaveDetailList(rzLeaveDetail);
    }

    /**
     * 新增请休假详情
     *
     * @param rzLeaveDetail 请休假详情
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult insertRzLeaveDetail(RzLeaveDetail rzLeaveDetail) {
        // 开始时间不能晚于结束时间
        if (rzLeaveDetail.getLeaveStartTime().getTime() > rzLeaveDetail.getLeaveEndTime().getTime()) {
            return AjaxResult.error("请假开始时间不能早于结束时间！！");
        }
        // Formatting both times as year-month and comparing the strings rejects a span that
        // crosses a month boundary, such as the last evening of one month to the next morning;
        // deductOverDays looks up the overtime row by the start time's month only.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        if (!sdf.format(rzLeaveDetail.getLeaveStartTime()).equals(sdf.format(rzLeaveDetail.getLeaveEndTime()))) {
            return AjaxResult.error("请假时间不能跨月！！");
        }
        // The parent is read before any write; its totals are changed in memory and saved once
        // after the switch.
        RzLeave rzLeave = rzLeaveMapper.selectRzLeaveById(rzLeaveDetail.getLeaveId());
        // 计算请假时长
        Long leave_hours = DateUtil.dateUtil.autoLeavehoursForCount(rzLeaveDetail.getLeaveStartTime(), rzLeaveDetail.getLeaveEndTime(), rzLeaveDetail.getType());
        // The computed hours replace any leaveHour the caller sent, so the stored value is the one
        // derived from the span.
        rzLeaveDetail.setLeaveHour(leave_hours.intValue());
        rzLeaveDetail.setCreateTime(DateUtils.getNowDate());
        rzLeaveDetail.setCreateBy(SecurityUtils.getUsername());
        // New details start with del flag "0", the value that delete later flips to "1".
        rzLeaveDetail.setDelFlag("0");
        int r = rzLeaveDetailMapper.insertRzLeaveDetail(rzLeaveDetail);
        // Nothing else has been written yet, so this failure returns without marking rollback.
        if (r < 1) {
            return AjaxResult.error();
        }
        // 根据不同的请假类型在请假记录的表字段加时长
        switch (rzLeaveDetail.getType()) {
            case "2":
                rzLeave.setSickHours(rzLeave.getSickHours() + leave_hours.intValue());
                break;
            case "3":
                rzLeave.setAbsenceHours(rzLeave.getAbsenceHours() + leave_hours.intValue());
                break;
            case "4":
                rzLeave.setAnnualHours(rzLeave.getAnnualHours() + leave_hours.intValue());
                break;
            case "5":
                // Only type "5" has a precondition: the overtime balance must cover the new hours,
                // and deductOverDays has already saved the reduced balance when it returns true.
                boolean flag = deductOverDays(rzLeave.getUserId(), rzLeaveDetail.getLeaveStartTime(), leave_hours, rzLeave.getCompensatoryHours());
                if (flag) {
                    rzLeave.setCompensatoryHours(rzLeave.getCompensatoryHours() + leave_hours.intValue());
                } else {
                    // 撤销已插入的详情记录
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return AjaxResult.error("没有调休时间！！");
                }
                break;
            case "6":
                rzLeave.setMarriageHours(rzLeave.getMarriageHours() + leave_hours.intValue());
                break;
            case "7":
                rzLeave.setMaternityHours(rzLeave.getMaternityHours() + leave_hours.intValue());
                break;
            case "8":
                rzLeave.setPaternityHours(rzLeave.getPaternityHours() + leave_hours.intValue());
                break;
            case "9":
                rzLeave.setFuneralHours(rzLeave.getFuneralHours() + leave_hours.intValue());
                break;
            case "10":
                rzLeave.setWorkHours(rzLeave.getWorkHours() + leave_hours.intValue());
                break;
        }
        // A zero row count here rolls back the detail insert and any overtime deduction.
        r = rzLeaveMapper.updateRzLeave(rzLeave);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }

        // 考勤统计中的缺勤时长为各类请假时长之和
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzLeave.getUserId(), rzLeave.getLeaveDate());
        // The sum is taken from the in-memory parent just updated, so it includes this detail's
        // hours; sick 8, annual 4 and the others 0 give absenteeism 12. A missing statistics row
        // throws NullPointerException here, which rolls the transaction back.
        rzAttendanceStatistical.setAbsenteeism(new BigDecimal(rzLeave.getWorkHours() + rzLeave.getFuneralHours() + rzLeave.getPaternityHours() + rzLeave.getMaternityHours() + rzLeave.getMarriageHours() + rzLeave.getCompensatoryHours() + rzLeave.getAnnualHours() + rzLeave.getAbsenceHours() + rzLeave.getSickHours()));
        r = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * 从当月加班天数（每天按8小时计）中扣除调休时长（为负时退回），不足时返回false；takenHours 为本月已调休时长
     */
    private boolean deductOverDays(Long staffId, Date date, Long hours, int takenHours) {
        // No business trip row for the month returns false, for positive and negative hours alike.
        RzBusinessTrip rzBusinessTrip = rzBusinessTripMapper.selectRzBusinessTripByMonth(staffId, date);
        if (StringUtils.isNotNull(rzBusinessTrip)) {
            // Overtime is stored in whole days of 8 hours. The month's time off in lieu takes a day
            // each time its running total goes past 0, 8, 16 and so on, so the hours left of a day
            // already taken are used first. For example, 2 days less 4 hours leaves 1 day and 4
            // hours, and a further 12 hours takes the last day.
            long days = (takenHours + hours + 7) / 8 - (takenHours + 7) / 8;
            // Negative hours give a negative day count, which passes this check and adds days
            // back: taken 12 and hours -12 give 0 - 2 = -2, so overDays grows by 2.
            if (rzBusinessTrip.getOverDays() >= days) {
                rzBusinessTrip.setOverDays(rzBusinessTrip.getOverDays() - days);
                // The balance is saved inside the caller's transaction, so a later rollback
                // restores it.
                rzBusinessTripMapper.updateRzBusinessTrip(rzBusinessTrip);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 修改请休假详情
     *
     * @param rzLeaveDetail 请休假详情
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult updateRzLeaveDetail(RzLeaveDetail rzLeaveDetail) {
        // 开始时间不能晚于结束时间，也不能跨月，同新增
        if (rzLeaveDetail.getLeaveStartTime().getTime() > rzLeaveDetail.getLeaveEndTime().getTime()) {
            return AjaxResult.error("请假开始时间不能早于结束时间！！");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        if (!sdf.format(rzLeaveDetail.getLeaveStartTime()).equals(sdf.format(rzLeaveDetail.getLeaveEndTime()))) {
            return AjaxResult.error("请假时间不能跨月！！");
        }
        // 查询以前的数据
        RzLeaveDetail leaveDetail = rzLeaveDetailMapper.selectRzLeaveDetailById(rzLeaveDetail.getId());
        // 类型改了：先按删除从旧类型退回原时长，再按原时长为 0 给新类型加上现时长
        if (!leaveDetail.getType().equals(rzLeaveDetail.getType())) {
            // Delete soft-deletes the old row, takes its hours from the old type's total
            // (returning overtime days for type "5") and recomputes statistics, all within this
            // transaction, so a failure further down undoes it too.
            AjaxResult res = deleteRzLeaveDetailById(leaveDetail.getId());
            if (res.getCode() != AjaxResult.SUCCESS) {
                return res;
            }
            // The incoming row is marked "0" again because delete has just flagged the stored row
            // "1".
            rzLeaveDetail.setDelFlag("0");
            // With the old type set to the new one and old hours set to 0, the same-type branch
            // below adds the full new hours: sick 8 moved to annual 12 gives sick -8 in delete,
            // then annual +12 - 0.
            leaveDetail.setType(rzLeaveDetail.getType());
            leaveDetail.setLeaveHour(0);
        }
        // 计算现在的请假时长
        Long leave_hours = DateUtil.dateUtil.autoLeavehoursForCount(rzLeaveDetail.getLeaveStartTime(), rzLeaveDetail.getLeaveEndTime(), rzLeaveDetail.getType());
        rzLeaveDetail.setLeaveHour(leave_hours.intValue());
        rzLeaveDetail.setUpdateBy(SecurityUtils.getUsername());
        rzLeaveDetail.setUpdateTime(DateUtils.getNowDate());
        // A failure here also rolls back the delete done for a type change.
        int r = rzLeaveDetailMapper.updateRzLeaveDetail(rzLeaveDetail);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        // The parent is read only now, after any delete, so it already reflects the hours that
        // delete took away.
        RzLeave rzLeave = rzLeaveMapper.selectRzLeaveById(rzLeaveDetail.getLeaveId());
        // 判断请休假该类型是否为之前的请休假类型
        if (leaveDetail.getType().equals(rzLeaveDetail.getType())) {
            // 根据不同的请假类型在请假记录的表字段加时长
            switch (rzLeaveDetail.getType()) {
                case "2":
                    rzLeave.setSickHours(rzLeave.getSickHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "3":
                    rzLeave.setAbsenceHours(rzLeave.getAbsenceHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "4":
                    rzLeave.setAnnualHours(rzLeave.getAnnualHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "5":
                    // As on insert, the change in hours is taken from or returned to the overtime
                    // balance, and an edit it cannot cover is undone.
                    if (!deductOverDays(rzLeave.getUserId(), rzLeaveDetail.getLeaveStartTime(), leave_hours - leaveDetail.getLeaveHour(), rzLeave.getCompensatoryHours())) {
                        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                        return AjaxResult.error("没有调休时间！！");
                    }
                    // With a compensatory total of 12 and this detail edited from 4 to 10, the
                    // delta 6 takes (18+7)/8 - (12+7)/8 = 3 - 2 = 1 day, and the total becomes 18.
                    rzLeave.setCompensatoryHours(rzLeave.getCompensatoryHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "6":
                    rzLeave.setMarriageHours(rzLeave.getMarriageHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "7":
                    rzLeave.setMaternityHours(rzLeave.getMaternityHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "8":
                    rzLeave.setPaternityHours(rzLeave.getPaternityHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "9":
                    rzLeave.setFuneralHours(rzLeave.getFuneralHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
                case "10":
                    rzLeave.setWorkHours(rzLeave.getWorkHours() + leave_hours.intValue() - leaveDetail.getLeaveHour());
                    break;
            }
        }
        // Saved even when the type code matched no case; a failure rolls back the detail update
        // and any delete.
        r = rzLeaveMapper.updateRzLeave(rzLeave);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        // 考勤统计中的缺勤时长为各类请假时长之和
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzLeave.getUserId(), rzLeave.getLeaveDate());
        // Recomputed from the reloaded, adjusted parent, as in insert.
        rzAttendanceStatistical.setAbsenteeism(new BigDecimal(rzLeave.getWorkHours() + rzLeave.getFuneralHours() + rzLeave.getPaternityHours() + rzLeave.getMaternityHours() + rzLeave.getMarriageHours() + rzLeave.getCompensatoryHours() + rzLeave.getAnnualHours() + rzLeave.getAbsenceHours() + rzLeave.getSickHours()));
        r = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * 删除请休假详情对象
     *
     * @param id 需要删除的请休假详情主键
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult deleteRzLeaveDetailById(Long id) {
        // The stored row is read first because its type and hours drive the subtraction; a missing
        // id gives null and the next line throws.
        RzLeaveDetail rzLeaveDetail = rzLeaveDetailMapper.selectRzLeaveDetailById(id);
        rzLeaveDetail.setUpdateBy(SecurityUtils.getUsername());
        rzLeaveDetail.setUpdateTime(DateUtils.getNowDate());
        // Soft delete: the row stays, carrying del flag "1".
        rzLeaveDetail.setDelFlag("1");
        int r = rzLeaveDetailMapper.updateRzLeaveDetail(rzLeaveDetail);

        // Nothing has been written yet in this method, so no rollback is marked; when update calls
        // this, it returns the same error.
        if (r < 1) {
            return AjaxResult.error();
        }
        RzLeave rzLeave = rzLeaveMapper.selectRzLeaveById(rzLeaveDetail.getLeaveId());
        // 根据不同的请假类型在请假记录的表字段减去时长
        switch (rzLeaveDetail.getType()) {
            case "2":
                rzLeave.setSickHours(rzLeave.getSickHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "3":
                rzLeave.setAbsenceHours(rzLeave.getAbsenceHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "4":
                rzLeave.setAnnualHours(rzLeave.getAnnualHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "5":
                // The hours are returned to the leave record and to the overtime balance they were
                // taken from.
                deductOverDays(rzLeave.getUserId(), rzLeaveDetail.getLeaveStartTime(), -rzLeaveDetail.getLeaveHour().longValue(), rzLeave.getCompensatoryHours());
                // deductOverDays receives the total before subtraction, so a 12-hour total losing
                // its only 12-hour detail returns 2 days; its result is not checked, so a month
                // with no overtime row still lowers the total.
                rzLeave.setCompensatoryHours(rzLeave.getCompensatoryHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "6":
                rzLeave.setMarriageHours(rzLeave.getMarriageHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "7":
                rzLeave.setMaternityHours(rzLeave.getMaternityHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "8":
                rzLeave.setPaternityHours(rzLeave.getPaternityHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "9":
                rzLeave.setFuneralHours(rzLeave.getFuneralHours() - rzLeaveDetail.getLeaveHour());
                break;
            case "10":
                rzLeave.setWorkHours(rzLeave.getWorkHours() - rzLeaveDetail.getLeaveHour());
                break;
        }
        // A failure here rolls back the soft delete and any overtime returned.
        r = rzLeaveMapper.updateRzLeave(rzLeave);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzLeave.getUserId(), rzLeave.getLeaveDate());
        // Absenteeism is recomputed from the reduced totals, as in insert and update.
        rzAttendanceStatistical.setAbsenteeism(new BigDecimal(rzLeave.getWorkHours() + rzLeave.getFuneralHours() + rzLeave.getPaternityHours() + rzLeave.getMaternityHours() + rzLeave.getMarriageHours() + rzLeave.getCompensatoryHours() + rzLeave.getAnnualHours() + rzLeave.getAbsenceHours() + rzLeave.getSickHours()));
        r = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        if (r < 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }


}
