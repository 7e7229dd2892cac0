/*
 * Keeps monthly attendance statistics. It lists them with department names, saves edits, rebuilds
 * a whole month from daily attendance rows and overtime records, and writes imported rows in bulk.
 * Where real attendance is recomputed, in updateRzAttendanceStatistical and correct, it is
 * essential attendance plus overtime, while imported rows are written as given. Only correct reads
 * RzAttendanceMapper and RzOverTimeMapper; the other methods use just the statistics and
 * department mappers.
 */
package com.lanrivel.attendance.service.impl;

import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.mapper.RzAttendanceMapper;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.attendance.service.IRzAttendanceStatisticalService;
import com.lanrivel.common.annotation.DataScope;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.domain.entity.SysDept;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzOverTime;
import com.lanrivel.personnelMatters.mapper.RzOverTimeMapper;
import com.lanrivel.system.mapper.SysDeptMapper;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzAttendanceStatisticalServiceImpl implements IRzAttendanceStatisticalService {

    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;
    @Resource
    private SysDeptMapper deptMapper;
    @Resource
    private RzAttendanceMapper rzAttendanceMapper;
    @Resource
    private RzOverTimeMapper rzOverTimeMapper;

    @Override
    public RzAttendanceStatistical selectRzAttendanceStatisticalById(Long id) {
        return rzAttendanceStatisticalMapper.selectRzAttendanceStatisticalById(id);
    }

    @DataScope(deptAlias = "d")
    @Override
    public List<RzAttendanceStatistical> selectRzAttendanceStatisticalList(RzAttendanceStatistical rzAttendanceStatistical) {
        List<RzAttendanceStatistical> res_list = rzAttendanceStatisticalMapper.selectRzAttendanceStatisticalList(rzAttendanceStatistical);
        for(RzAttendanceStatistical attendanceStatistical : res_list){
            // One department query per row, as in the daily attendance list.
            SysDept sysDept = deptMapper.selectDeptById(attendanceStatistical.getDeptId());
            attendanceStatistical.setDeptName(sysDept.getDeptName());
        }
        return res_list;
    }

    @Override
    public int updateRzAttendanceStatistical(RzAttendanceStatistical rzAttendanceStatistical) {
        // Both essential attendance and overtime must be set, because BigDecimal.add takes neither
        // a null receiver nor a null argument; e.g. 20.0 plus 6.0 stores 26.0.
        rzAttendanceStatistical.setRealAttendance(rzAttendanceStatistical.getEssentialAttendance().add(rzAttendanceStatistical.getWorkOvertimeNumber()));
        rzAttendanceStatistical.setUpdateTime(DateUtils.getNowDate());
        rzAttendanceStatistical.setUpdateBy(SecurityUtils.getUsername());
        return rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
    }

    @Override
    public AjaxResult correct(RzAttendanceStatistical rzAttendanceStatistical) {
        if(StringUtils.isNull(rzAttendanceStatistical) || StringUtils.isNull(rzAttendanceStatistical.getMonth())){
            return AjaxResult.error("请输入校正日期！！");
        }
        // Every statistic row for the month is rebuilt from zero, so figures entered earlier are
        // overwritten.
        List<RzAttendanceStatistical> ms_list =  rzAttendanceStatisticalMapper.queryStatisticalByMonth(rzAttendanceStatistical.getMonth());
        for(RzAttendanceStatistical attendanceStatistical : ms_list){
            attendanceStatistical.setEssentialAttendance(new BigDecimal("0.0"));
            attendanceStatistical.setWorkOvertimeNumber(new BigDecimal("0.0"));
            attendanceStatistical.setMiddleShiftNumber(0L);
            attendanceStatistical.setNightNumber(0L);
            RzAttendance rzAttendance = new RzAttendance();
            // The month value is passed as the attendance date, and listAttendanceByParams decides
            // which of that staff member's days it returns.
            rzAttendance.setAttendanceDate(rzAttendanceStatistical.getMonth());
            rzAttendance.setStaffId(attendanceStatistical.getStaffId());
            List<RzAttendance> at_list = rzAttendanceMapper.listAttendanceByParams(rzAttendance);
            for(RzAttendance attendance : at_list){
                // Adds up each day's work sum and shift counts, e.g. days of 8.0, 8.0 and 4.0 give
                // an essential attendance of 20.0.
                attendanceStatistical.setEssentialAttendance(attendanceStatistical.getEssentialAttendance().add(attendance.getWorkSum()));
                attendanceStatistical.setMiddleShiftNumber(attendanceStatistical.getMiddleShiftNumber() + attendance.getMiddleShiftNumber());
                attendanceStatistical.setNightNumber( attendanceStatistical.getNightNumber() + attendance.getNightNumber());
            }
            RzOverTime rzOverTime =  rzOverTimeMapper.selectRzOverTimeByUserIdAndMonth(attendanceStatistical.getStaffId(),rzAttendanceStatistical.getMonth());
            // Without an overtime record, overtime stays 0.0 and real attendance equals essential
            // attendance; with 6.0 overtime hours the example above gives 26.0.
            if(StringUtils.isNotNull(rzOverTime)){
                attendanceStatistical.setWorkOvertimeNumber(rzOverTime.getOverHours());
            }
            //计算实际出勤
            attendanceStatistical.setRealAttendance(attendanceStatistical.getEssentialAttendance().add(attendanceStatistical.getWorkOvertimeNumber()));

            rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(attendanceStatistical);
        }

        return AjaxResult.success();
    }

    /**
     * 导入的考勤核算表
     */
    @Override
    public AjaxResult importRzAttendanceStatistical(List<RzAttendanceStatistical> list) {
        // A null or empty list is rejected before any write.
        if(list == null || list.size() == 0 ) return AjaxResult.error("导入数据为空！！");
        for(RzAttendanceStatistical rzAttendanceStatistical : list){
           // Imported rows are written without recomputing real attendance or setting update time
           // and user, so each row's values are stored exactly as read.
           rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        }
        return AjaxResult.success("导入数据成功！！");
    }

}
