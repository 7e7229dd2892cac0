package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzSpecialAttendance;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人员考勤,特殊考勤记录Mapper接口
 */
public interface RzSpecialAttendanceMapper 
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
     * The Java parameter is userId but it is bound as "staffId", so the SQL must use staffId
     * together with date.
     */
    RzSpecialAttendance selectRzSpecialAttendanceByuserIdAndDate(@Param("staffId") Long userId, @Param("date") Date date);
}
