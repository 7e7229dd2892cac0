/*
 * Builds the daily abnormal-clock records and serves single clock detail rows.
 * insertRzAbnormalDetail reads the rows returned by currentDateAllAttendance and handles each one
 * in one of two ways. On a Sunday or holiday it only writes a remark on the row. Otherwise, when
 * the row counts as abnormal, it finds or creates that staff member's monthly abnormal summary,
 * inserts a detail linked to it, raises the summary's count, and raises the late counter in the
 * monthly statistics row. The other methods pass through to the detail mapper, stamping update
 * time and user on writes.
 */
package com.lanrivel.attendance.service.impl;

import com.lanrivel.attendance.domain.RzAbnormal;
import com.lanrivel.attendance.domain.RzAbnormalDetail;
import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.mapper.RzAbnormalDetailMapper;
import com.lanrivel.attendance.mapper.RzAbnormalMapper;
import com.lanrivel.attendance.mapper.RzAttendanceMapper;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.attendance.service.IRzAbnormalDetailService;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.mapper.RzHolidayMapper;
import com.lanrivel.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 人员考勤,异常打卡明细Service业务层处理
 */
@Service
public class RzAbnormalDetailServiceImpl implements IRzAbnormalDetailService
{
    @Resource
    private RzAbnormalDetailMapper rzAbnormalDetailMapper;
    @Resource
    private RzAttendanceMapper rzAttendanceMapper;
    @Resource
    private RzAbnormalMapper rzAbnormalMapper;
    @Resource
    private RzHolidayMapper rzHolidayMapper;
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    /**
     * 查询人员考勤,异常打卡明细
     * 
     * @param id 人员考勤,异常打卡明细ID
     * @return 人员考勤,异常打卡明细
     */
    @Override
    public RzAbnormalDetail selectRzAbnormalDetailById(Long id)
    {
        // Direct pass-through to the mapper.
        return rzAbnormalDetailMapper.selectRzAbnormalDetailById(id);
    }

    /**
     * 查询人员考勤,异常打卡明细列表
     * 
     * @param rzAbnormalDetail 人员考勤,异常打卡明细
     * @return 人员考勤,异常打卡明细
     */
    @Override
    public List<RzAbnormalDetail> selectRzAbnormalDetailList(RzAbnormalDetail rzAbnormalDetail) {
        // Filtering is done by the mapper from the fields set on the argument.
        return rzAbnormalDetailMapper.selectRzAbnormalDetailList(rzAbnormalDetail);
    }

    /**
     * 根据当天考勤记录生成人员考勤,异常打卡明细
     */
    @Transactional
    @Override
    public void insertRzAbnormalDetail() {
        List<RzAttendance> res_list = rzAttendanceMapper.currentDateAllAttendance();
        // Returning early also guards the get(0) used by the holiday check below.
        if (res_list.isEmpty()) return;
        RzAbnormalDetail rzAbnormalDetail;
        RzAbnormal rzAbnormal;
        try{
            // Only the first row's date is checked against the holiday table, so every row in the
            // batch is treated as sharing that date. compareTo must return 0, so both Date values
            // have to be exactly equal.
            List<RzHoliday> h_list = rzHolidayMapper.selectRzHolidayList(null);
            int flag =0;
            for(RzHoliday rzHoliday : h_list){
                if(rzHoliday.getHoliday().compareTo(res_list.get(0).getAttendanceDate())==0){
                    flag = 1;
                    break;
                }
            }
            for (RzAttendance rzAttendance : res_list){
                // A Sunday or a holiday never produces an abnormal record. The row only gets a
                // remark, and continue skips the checks below.
                if ((DateUtil.isDayOfWeek(rzAttendance.getAttendanceDate(), Calendar.SUNDAY)|| flag==1)){
                    // 周日或节假日：未打卡记为公休，否则记为加班
                    if (rzAttendance.getWorkStartTime()==null) {
                        rzAttendance.setRemarks("公休");
                        rzAttendanceMapper.updateRzAttendance(rzAttendance);
                    }else {
                        rzAttendance.setRemarks("加班");
                        rzAttendanceMapper.updateRzAttendance(rzAttendance);
                    }
                    continue;
                }
                // A row is abnormal when either flag equals "1" or a start or end time is missing.
                // For example, start 08:50, end null, both flags "0" counts as abnormal.
                if ("1".equals(rzAttendance.getYcsFlag())||"1".equals(rzAttendance.getYcxFlag())||rzAttendance.getWorkStartTime()==null||rzAttendance.getWorkEndTime()==null){
                    // The summary is looked up with the current time as its month, not with the
                    // attendance date.
                    rzAbnormal= rzAbnormalMapper.selectRzAbnormalByUserId(rzAttendance.getStaffId(),new Date());
                    // A missing summary is created with count 0 and money 0, and inserted before
                    // the detail, which links to it through getId().
                    if (StringUtils.isNull(rzAbnormal)) {
                        rzAbnormal = new RzAbnormal();
                        rzAbnormal.setDeptId(rzAttendance.getDeptId());
                        rzAbnormal.setUserId(rzAttendance.getStaffId());
                        rzAbnormal.setName(rzAttendance.getName());
                        rzAbnormal.setNumber(0L);
                        rzAbnormal.setMoney(BigDecimal.valueOf(0));
                        rzAbnormal.setMonth(new Date());
                        rzAbnormal.setDelFlag("0");
                        rzAbnormalMapper.insertRzAbnormal(rzAbnormal);
                    }
                    rzAbnormalDetail = new RzAbnormalDetail();
                    rzAbnormalDetail.setAbnormalId(rzAbnormal.getId());
                    rzAbnormalDetail.setName(rzAttendance.getName());
                    rzAbnormalDetail.setClockDate(rzAttendance.getAttendanceDate());
                    // The checks run in a fixed order, so each row yields exactly one detail. The
                    // end flag is checked before the start flag, so a row with both flags set is
                    // recorded as 下班卡. A missing start time is checked before a missing end time.
                    // For the earlier example, the type is 未打下班卡.
                    if ("1".equals(rzAttendance.getYcxFlag())){
                        rzAbnormalDetail.setAbnormalTime(rzAttendance.getWorkEndTime());
                        rzAbnormalDetail.setClockType("下班卡");
                    }else if ("1".equals(rzAttendance.getYcsFlag())){
                        rzAbnormalDetail.setAbnormalTime(rzAttendance.getWorkStartTime());
                        rzAbnormalDetail.setClockType("上班卡");
                    }else if (rzAttendance.getWorkStartTime()==null){
                        rzAbnormalDetail.setClockType("未打卡");
                    }else {
                        rzAbnormalDetail.setClockType("未打下班卡");
                    }
                    rzAbnormalDetail.setDelFlag("0");
                    rzAbnormalDetailMapper.insertRzAbnormalDetail(rzAbnormalDetail);
                    // The count is raised by one per detail and written back immediately, so a
                    // count of 2 becomes 3.
                    rzAbnormal.setNumber(rzAbnormal.getNumber()+1);
                    rzAbnormalMapper.updateRzAbnormal(rzAbnormal);
                    // A staff member whose month has no statistics row has no counter to raise; the
                    // loop goes on with the next staff member.
                    RzAttendanceStatistical attendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzAttendance.getStaffId(),rzAttendance.getAttendanceDate());
                    if (StringUtils.isNull(attendanceStatistical)) continue;
                    // The late counter goes up for every abnormal kind, including missing clocks,
                    // not only for the late flag.
                    attendanceStatistical.setLateNumber(attendanceStatistical.getLateNumber()+1);
                    rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(attendanceStatistical);
                }
            }
        }catch (Exception e){
            // An error undoes the whole run's writes and reaches the caller.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 修改人员考勤,异常打卡明细
     * 
     * @param rzAbnormalDetail 人员考勤,异常打卡明细
     * @return 结果
     */
    @Override
    public int updateRzAbnormalDetail(RzAbnormalDetail rzAbnormalDetail)
    {
        // The update time and the current username are set here, overwriting any values the caller
        // sent.
        rzAbnormalDetail.setUpdateTime(DateUtils.getNowDate());
        rzAbnormalDetail.setUpdateBy(SecurityUtils.getUsername());
        return rzAbnormalDetailMapper.updateRzAbnormalDetail(rzAbnormalDetail);
    }

    /**
     * 删除人员考勤,异常打卡明细
     * 
     * @param id 人员考勤,异常打卡明细ID
     * @return 结果
     */
    @Override
    public int deleteRzAbnormalDetailById(Long id)
    {
        // Deletion is soft: the row is reloaded, delFlag is set to "1", and the row is written
        // back through update. If no row matches the id, the setter call throws
        // NullPointerException.
        RzAbnormalDetail rzAbnormalDetail = rzAbnormalDetailMapper.selectRzAbnormalDetailById(id);
        rzAbnormalDetail.setUpdateTime(DateUtils.getNowDate());
        rzAbnormalDetail.setUpdateBy(SecurityUtils.getUsername());
        rzAbnormalDetail.setDelFlag("1");
        return rzAbnormalDetailMapper.updateRzAbnormalDetail(rzAbnormalDetail);
    }
}
