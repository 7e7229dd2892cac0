package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzAbnormal;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人员考勤,异常打卡定时任务Mapper接口
 */
public interface RzAbnormalMapper 
{
    /**
     * 查询人员考勤,异常打卡定时任务
     * 
     * @param id 人员考勤,异常打卡定时任务ID
     * @return 人员考勤,异常打卡定时任务
     */
    public RzAbnormal selectRzAbnormalById(Long id);

    /**
     * 查询人员考勤,异常打卡定时任务列表
     * 
     * @param rzAbnormal 人员考勤,异常打卡定时任务
     * @return 人员考勤,异常打卡定时任务集合
     */
    public List<RzAbnormal> selectRzAbnormalList(RzAbnormal rzAbnormal);

    /**
     * 新增人员考勤,异常打卡定时任务
     * 
     * @param rzAbnormal 人员考勤,异常打卡定时任务
     * @return 结果
     */
    public int insertRzAbnormal(RzAbnormal rzAbnormal);

    /**
     * 修改人员考勤,异常打卡定时任务
     * 
     * @param rzAbnormal 人员考勤,异常打卡定时任务
     * @return 结果
     */
    public int updateRzAbnormal(RzAbnormal rzAbnormal);

    /**
     * Finds the monthly abnormal record for one user; the month date is the lookup key, and a null
     * result means no record exists yet, which callers treat as "create one".
     */
    RzAbnormal selectRzAbnormalByUserId(@Param("userId") Long userId,@Param("month") Date month);
}
