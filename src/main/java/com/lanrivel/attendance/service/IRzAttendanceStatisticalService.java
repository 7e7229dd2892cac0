package com.lanrivel.attendance.service;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.common.core.domain.AjaxResult;

import java.util.List;

/**
 * 人员考勤,考勤统计Service接口
 */
public interface IRzAttendanceStatisticalService 
{
    /**
     * 查询人员考勤,考勤统计
     *
     * @param id 人员考勤,考勤统计ID
     * @return 人员考勤,考勤统计
     */
    public RzAttendanceStatistical selectRzAttendanceStatisticalById(Long id);

    /**
     * 查询人员考勤,考勤统计列表
     *
     * @param rzAttendanceStatistical 人员考勤,考勤统计
     * @return 人员考勤,考勤统计集合
     */
    public List<RzAttendanceStatistical> selectRzAttendanceStatisticalList(RzAttendanceStatistical rzAttendanceStatistical);


    /**
     * 修改人员考勤,考勤统计
     *
     * @param rzAttendanceStatistical 人员考勤,考勤统计
     * @return 结果
     */
    public int updateRzAttendanceStatistical(RzAttendanceStatistical rzAttendanceStatistical);

    /**
     * 更正个人月考勤信息
     */
    AjaxResult correct(RzAttendanceStatistical rzAttendanceStatistical);

    /**
     * Imports a list of monthly statistics and reports the outcome; an empty list yields no rows.
     */
    AjaxResult importRzAttendanceStatistical(List<RzAttendanceStatistical> rzAttendanceStatisticalList);
}
