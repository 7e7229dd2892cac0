package com.lanrivel.attendance.service;

import com.lanrivel.attendance.domain.RzSpecialAttendance;

import java.util.List;

/**
 * 人员考勤,特殊考勤记录Service接口
 */
public interface IRzSpecialAttendanceService 
{
    /**
     * 查询人员考勤,特殊考勤记录
     * 
     * @param id 人员考勤,特殊考勤记录ID
     * @return 人员考勤,特殊考勤记录
     */
    public RzSpecialAttendance selectRzSpecialAttendanceById(Long id);

    /**
     * 查询人员考勤,特殊考勤记录列表
     * 
     * @param rzSpecialAttendance 人员考勤,特殊考勤记录
     * @return 人员考勤,特殊考勤记录集合
     */
    public List<RzSpecialAttendance> selectRzSpecialAttendanceList(RzSpecialAttendance rzSpecialAttendance);

    /**
     * 新增人员考勤,特殊考勤记录
     * 
     * @param rzSpecialAttendance 人员考勤,特殊考勤记录
     * @return 结果
     */
    public int insertRzSpecialAttendance(RzSpecialAttendance rzSpecialAttendance);

    /**
     * 修改人员考勤,特殊考勤记录
     * 
     * @param rzSpecialAttendance 人员考勤,特殊考勤记录
     * @return 结果
     */
    public int updateRzSpecialAttendance(RzSpecialAttendance rzSpecialAttendance);

    /**
     * 删除人员考勤,特殊考勤记录信息
     * 
     * @param id 人员考勤,特殊考勤记录ID
     * @return 结果
     */
    public int deleteRzSpecialAttendanceById(Long id);
}
