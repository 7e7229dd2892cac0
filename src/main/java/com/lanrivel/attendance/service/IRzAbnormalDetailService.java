package com.lanrivel.attendance.service;

import com.lanrivel.attendance.domain.RzAbnormalDetail;

import java.util.List;

/**
 * 人员考勤,异常打卡明细Service接口
 */
public interface IRzAbnormalDetailService 
{
    /**
     * 查询人员考勤,异常打卡明细
     * 
     * @param id 人员考勤,异常打卡明细ID
     * @return 人员考勤,异常打卡明细
     */
    public RzAbnormalDetail selectRzAbnormalDetailById(Long id);

    /**
     * 查询人员考勤,异常打卡明细列表
     * 
     * @param rzAbnormalDetail 人员考勤,异常打卡明细
     * @return 人员考勤,异常打卡明细集合
     */
    public List<RzAbnormalDetail> selectRzAbnormalDetailList(RzAbnormalDetail rzAbnormalDetail);

    /**
     * 根据当天考勤记录生成人员考勤,异常打卡明细
     */
    public void insertRzAbnormalDetail();

    /**
     * 修改人员考勤,异常打卡明细
     * 
     * @param rzAbnormalDetail 人员考勤,异常打卡明细
     * @return 结果
     */
    public int updateRzAbnormalDetail(RzAbnormalDetail rzAbnormalDetail);

    /**
     * 删除人员考勤,异常打卡明细信息
     * 
     * @param id 人员考勤,异常打卡明细ID
     * @return 结果
     */
    public int deleteRzAbnormalDetailById(Long id);
}
