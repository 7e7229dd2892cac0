/*
 * MyBatis mapper for staff clock-in detail rows: lookups by staff id, insert and update of one
 * row, and a query for all rows of a given month.
 */
package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzAttendanceDetail;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人员考勤,打卡明细Mapper接口
 */
public interface RzAttendanceDetailMapper 
{
    RzAttendanceDetail selectLastRzAttendanceDetail(@Param("staffId") Long staffId);


    /**
     * 新增人员考勤,打卡明细
     * 
     * @param rzAttendanceDetail 人员考勤,打卡明细
     * @return 结果
     */
    public int insertRzAttendanceDetail(RzAttendanceDetail rzAttendanceDetail);

    /**
     * 修改人员考勤,打卡明细
     * 
     * @param rzAttendanceDetail 人员考勤,打卡明细
     * @return 结果
     */
    public int updateRzAttendanceDetail(RzAttendanceDetail rzAttendanceDetail);


    RzAttendanceDetail selectRzAttendanceDetailByStaffId(@Param("staffId") Long staffId);


    /**
     * Single unannotated Date argument.
     */
    List<RzAttendanceDetail> selectRzAttendanceDetailByMonth(Date month);
}
