package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzAttendance;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人员考勤,考勤记录Mapper接口
 */
public interface RzAttendanceMapper 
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
     * 根据员工id和日期查询当天考勤
     * @param staffId 员工id
     * @param date 日期
     * @return 考勤记录
     */
    RzAttendance queryNowDayAttendanceByStaffIdAndDate(@Param("staffId") Long staffId,@Param("date") Date date);

    /**
     * Takes no parameters; the service layer turns the result into an int count.
     */
    List<RzAttendance> attendenceCount();


    /**
     * 根据员工id查询最后一条考勤记录
     * @param staffId 员工id
     * @return 考勤记录
     */
    RzAttendance selectLastRzAttendanceByStaffId(Long staffId);

    /**
     * Lists one staff member's attendance rows for the month containing the given date; both
     * parameters are bound by name.
     */
    List<RzAttendance> queryMonthAttendanceByStaffId(@Param("staffId") Long staffId,@Param("date") Date date);

    /**
     * Filters by whichever fields of the given record are set.
     */
    List<RzAttendance> listAttendanceByParams(RzAttendance attendance);

    /**
     * Inserts the whole list in one statement; an empty list should not be passed.
     */
    int insertBatchRzAttendance(List<RzAttendance> temp_list);

    /**
     * Returns today's attendance rows for all staff; the abnormal-detail job relies on every row
     * sharing one attendance date.
     */
    List<RzAttendance> currentDateAllAttendance();
}
