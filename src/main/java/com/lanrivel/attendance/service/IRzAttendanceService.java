package com.lanrivel.attendance.service;

import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.common.core.domain.AjaxResult;

import java.util.List;

/**
 * 人员考勤,考勤记录Service接口
 */
public interface IRzAttendanceService 
{
    /**
     * 查询人员考勤,考勤记录
     * 
     * @param id 人员考勤,考勤记录ID
     * @return 人员考勤,考勤记录
     */
    public RzAttendance selectRzAttendanceById(Long id);

    /**
     * 查询人员考勤,考勤记录列表
     * 
     * @param rzAttendance 人员考勤,考勤记录
     * @return 人员考勤,考勤记录集合
     */
    public List<RzAttendance> selectRzAttendanceList(RzAttendance rzAttendance);


    /**
     * 修改人员考勤,考勤记录
     * 
     * @param rzAttendance 人员考勤,考勤记录
     * @return 结果
     */
    public int updateRzAttendance(RzAttendance rzAttendance);

    /**
     * Returns a count derived from the mapper's attendenceCount rows.
     */
    int attendenceCount();

    /**
     * Applies one update to several attendance records and reports the outcome to the caller.
     */
    AjaxResult updateBatchAttendance(RzAttendance attendance);

    /**
     * Passes straight through to the mapper's field-based filter.
     */
    List<RzAttendance> listAttendanceByParams(RzAttendance attendance);
}
