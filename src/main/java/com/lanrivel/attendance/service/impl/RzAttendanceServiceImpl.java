/*
 * Serves daily attendance rows: lists them with department names and a YcsFlag for past days with
 * no clock times, saves single edits with a rounded work sum, and batch-moves morning clock-ins
 * for one date back to 08:30. Each method reads or writes through RzAttendanceMapper, and
 * department names come from SysDeptMapper one row at a time. Both save paths reset YcsFlag to
 * "0", so a row marked by the list loses the mark once it is edited.
 */
package com.lanrivel.attendance.service.impl;

import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.mapper.RzAttendanceMapper;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.attendance.service.IRzAttendanceService;
import com.lanrivel.common.annotation.DataScope;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.domain.entity.SysDept;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.system.mapper.SysDeptMapper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzAttendanceServiceImpl implements IRzAttendanceService {

    @Resource
    private RzAttendanceMapper rzAttendanceMapper;
    @Resource
    private SysDeptMapper deptMapper;
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    @Override
    public RzAttendance selectRzAttendanceById(Long id) {
        return rzAttendanceMapper.selectRzAttendanceById(id);
    }

    @DataScope(deptAlias = "d")
    @Override
    public List<RzAttendance> selectRzAttendanceList(RzAttendance rzAttendance) {

        // Department names come from a separate query for each returned row, so n rows cost n
        // extra lookups.
        List<RzAttendance> res_list = rzAttendanceMapper.selectRzAttendanceList(rzAttendance);
        for(RzAttendance attendance : res_list){
            SysDept sysDept = deptMapper.selectDeptById(attendance.getDeptId());
            attendance.setDeptName(sysDept.getDeptName());
            // Only rows that are already past and have neither a start nor an end time get "1";
            // rows with one time, or dated later than now, keep whatever flag the query returned.
            if(attendance.getAttendanceDate().before(new Date()) && attendance.getWorkStartTime() == null && attendance.getWorkEndTime() == null){
                attendance.setYcsFlag("1");
            }
        }
        return res_list;
    }

    @Override
    public int updateRzAttendance(RzAttendance rzAttendance) {
        // Whole hours worked, truncated: 7h59m gives 7; a missing time counts as 0. Spans of 8 or
        // more store 8, 4 to 7 store 4, and anything shorter keeps the incoming work sum.
        Long sj = rzAttendance.getWorkEndTime() == null || rzAttendance.getWorkStartTime() == null ? 0L
                : (rzAttendance.getWorkEndTime().getTime()-rzAttendance.getWorkStartTime().getTime())/1000/60/60;
        if(sj >= 8){
            rzAttendance.setWorkSum(new BigDecimal(8));
        }else if(sj >= 4){
            rzAttendance.setWorkSum(new BigDecimal(4));
        }
        // Saving clears both YcsFlag and YcxFlag whatever the times are; the list sets YcsFlag to
        // "1" again on read if both times are still missing.
        rzAttendance.setYcsFlag("0");
        rzAttendance.setYcxFlag("0");
        rzAttendance.setUpdateBy(SecurityUtils.getUsername());
        rzAttendance.setUpdateTime(DateUtils.getNowDate());
        return rzAttendanceMapper.updateRzAttendance(rzAttendance);
    }

    @Override
    public int attendenceCount() {
        List<RzAttendance> list = rzAttendanceMapper.attendenceCount();
        // Only the number of rows the mapper returns is used, not their contents.
        return list.size();
    }

    @Override
    public AjaxResult updateBatchAttendance(RzAttendance rzAttendance) {
        // The date picks which day's 08:30 and 12:00 bounds are built, and the rest of the passed
        // object also filters the rows read below.
        if(StringUtils.isNull(rzAttendance.getAttendanceDate())) return AjaxResult.error("请选择批量修改的时间！！");
        List<RzAttendance> list  = rzAttendanceMapper.selectRzAttendanceList(rzAttendance);
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mid_date= null,pre_date =null;
        try {
            String str_pre = sdfd.format(rzAttendance.getAttendanceDate()) + " 08:30:00";
            pre_date = sdft.parse(str_pre);
            String str_mid = sdfd.format(rzAttendance.getAttendanceDate()) + " 12:00:00";
            mid_date = sdft.parse(str_mid);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Clock-ins between 08:30 and 12:00 are moved back to 08:30 and the work sum is recalculated
        for(RzAttendance attendance : list) {
            // Both bounds are exclusive, so a clock-in at exactly 08:30 or 12:00 is left as it is.
            if(attendance.getWorkStartTime() != null && attendance.getWorkStartTime().before(mid_date) && attendance.getWorkStartTime().after(pre_date)){
                   // With no end time there is nothing to total, so only the start time and the
                   // flag change.
                   if(attendance.getWorkEndTime() == null){
                       attendance.setWorkStartTime(pre_date);
                       attendance.setYcsFlag("0");
                       rzAttendanceMapper.updateRzAttendance(attendance);
                       continue;
                   }else{
                       BigDecimal bigDecimal = attendance.getWorkSum();
                       // Minutes are counted from 08:30, where the clock-in is moved, so the total
                       // matches the stored times. Example: 08:30 to 18:00 is 570 minutes, giving
                       // 9.5 hours.
                       Long fz = (attendance.getWorkEndTime().getTime()-pre_date.getTime())/1000/60;
                       Double xs = fz.longValue()/60d;
                       BigDecimal res = new BigDecimal("0.0");
                       // Single-shift rule (单班制): more than 9 hours is capped at 8.0, and more
                       // than 4.5 subtracts one hour, e.g. 08:30 to 17:00 is 8.5 hours and stores
                       // 7.5. More than 1 keeps the hours, and 1 or less stays 0.0.
                       if("上班卡（单班制）".equals(attendance.getRules())){
                           if(xs>9){
                               res = new BigDecimal("8.0");
                           }else if(xs>4.5){
                               res = BigDecimal.valueOf(xs - 1);
                           }else if(xs>1){
                               res = BigDecimal.valueOf(xs);
                           }
                       }else if("上班卡（双班制）".equals(attendance.getRules())){
                           if(xs>8.5){
                               res =  new BigDecimal("8.0");
                           }else if(xs>1){
                               res = BigDecimal.valueOf(xs);
                           }
                       }else {
                           if(xs>12){
                               res =  new BigDecimal("11.0");
                           }else if(xs>1){
                               res = BigDecimal.valueOf(xs - 1);
                           }else {
                               res =  new BigDecimal("0.0");
                           }
                       }
                       attendance.setWorkStartTime(pre_date);
                       attendance.setYcsFlag("0");
                       attendance.setWorkSum(res);
                       rzAttendanceMapper.updateRzAttendance(attendance);
                   }
            }
        }
        return AjaxResult.success();
    }

    @Override
    public List<RzAttendance> listAttendanceByParams(RzAttendance rzAttendance) {
        return rzAttendanceMapper.listAttendanceByParams(rzAttendance);
    }
}
