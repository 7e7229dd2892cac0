package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzSpecialOverTime;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人员考勤,加班记录Mapper接口
 */
public interface RzSpecialOverTimeMapper 
{
    /**
     * 查询人员考勤,加班记录
     * 
     * @param id 人员考勤,加班记录ID
     * @return 人员考勤,加班记录
     */
    public RzSpecialOverTime selectRzSpecialOverTimeById(Long id);

    /**
     * 查询人员考勤,加班记录列表
     * 
     * @param rzSpecialOverTime 人员考勤,加班记录
     * @return 人员考勤,加班记录集合
     */
    public List<RzSpecialOverTime> selectRzSpecialOverTimeList(RzSpecialOverTime rzSpecialOverTime);

    /**
     * 新增人员考勤,加班记录
     * 
     * @param rzSpecialOverTime 人员考勤,加班记录
     * @return 结果
     */
    public int insertRzSpecialOverTime(RzSpecialOverTime rzSpecialOverTime);

    /**
     * 修改人员考勤,加班记录
     * 
     * @param rzSpecialOverTime 人员考勤,加班记录
     * @return 结果
     */
    public int updateRzSpecialOverTime(RzSpecialOverTime rzSpecialOverTime);


    /**
     * Finds the overtime record for one user on one date; both parameters are bound by name.
     */
    RzSpecialOverTime selectRzSpecialOverTimeByUserIdAndDate(@Param("userId") Long userId,@Param("date") Date date);
}
