package com.lanrivel.attendance.service;

import com.lanrivel.attendance.domain.RzAbnormal;
import com.lanrivel.attendance.domain.RzAbnormalDetail;

import java.util.List;

/**
 * 人员考勤,异常打卡定时任务Service接口
 */
public interface IRzAbnormalService 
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
     * 修改人员考勤,异常打卡定时任务
     * 
     * @param rzAbnormal 人员考勤,异常打卡定时任务
     * @return 结果
     */
    public int updateRzAbnormal(RzAbnormal rzAbnormal);

    /**
     * 删除人员考勤,异常打卡定时任务信息
     * 
     * @param id 人员考勤,异常打卡定时任务ID
     * @return 结果
     */
    public int deleteRzAbnormalById(Long id);

    /**
     * 根据用户id查看异常考勤详情
     */
    List<RzAbnormalDetail> listAbnormalDetails(RzAbnormal rzAbnormal);
}
