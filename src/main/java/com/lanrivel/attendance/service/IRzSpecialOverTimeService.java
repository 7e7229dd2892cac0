package com.lanrivel.attendance.service;

import com.lanrivel.attendance.domain.RzSpecialOverTime;

import java.util.List;

/**
 * 人员考勤,加班记录Service接口
 */
public interface IRzSpecialOverTimeService 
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
     * 删除人员考勤,加班记录信息
     * 
     * @param id 人员考勤,加班记录ID
     * @return 结果
     */
    public int deleteRzSpecialOverTimeById(Long id);
}
