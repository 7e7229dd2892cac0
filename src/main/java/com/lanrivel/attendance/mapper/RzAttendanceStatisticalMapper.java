package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人员考勤,考勤统计Mapper接口
 */
public interface RzAttendanceStatisticalMapper 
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
     * 新增人员考勤,考勤统计
     * 
     * @param rzAttendanceStatistical 人员考勤,考勤统计
     * @return 结果
     */
    public int insertRzAttendanceStatistical(RzAttendanceStatistical rzAttendanceStatistical);

    /**
     * 修改人员考勤,考勤统计
     * 
     * @param rzAttendanceStatistical 人员考勤,考勤统计
     * @return 结果
     */
    public int updateRzAttendanceStatistical(RzAttendanceStatistical rzAttendanceStatistical);


    /**
     * Finds a staff member's monthly statistics row; the date is bound as "month", so the SQL must
     * use that name rather than "date".
     */
    RzAttendanceStatistical getRzAttendanceStatisticalByDateAndName(@Param("staffId") Long staffId,@Param("month") Date date);

    /**
     * Lists every statistics row for the month given by the single unnamed date argument.
     */
    List<RzAttendanceStatistical> queryStatisticalByMonth(Date date);
}
