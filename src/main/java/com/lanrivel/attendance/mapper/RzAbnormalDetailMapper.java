package com.lanrivel.attendance.mapper;

import com.lanrivel.attendance.domain.RzAbnormalDetail;

import java.util.List;

/**
 * 人员考勤,异常打卡明细Mapper接口
 */
public interface RzAbnormalDetailMapper 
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
     * 新增人员考勤,异常打卡明细
     * 
     * @param rzAbnormalDetail 人员考勤,异常打卡明细
     * @return 结果
     */
    public int insertRzAbnormalDetail(RzAbnormalDetail rzAbnormalDetail);

    /**
     * 修改人员考勤,异常打卡明细
     * 
     * @param rzAbnormalDetail 人员考勤,异常打卡明细
     * @return 结果
     */
    public int updateRzAbnormalDetail(RzAbnormalDetail rzAbnormalDetail);

    /**
     * Returns every detail row that points at one monthly abnormal record; used to list a user's
     * abnormal clock-ins once the monthly record has been found by user and month.
     */
    List<RzAbnormalDetail> selectRzAbnormalDetailByAbnormalId(Long abnormalId);
}
