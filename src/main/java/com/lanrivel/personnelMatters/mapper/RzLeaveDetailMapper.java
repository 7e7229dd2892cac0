package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzLeaveDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 请假记录信息Mapper接口
 */
public interface RzLeaveDetailMapper 
{
    /**
     * 查询请假记录信息
     * 
     * @param id 请假记录信息主键
     * @return 请假记录信息
     */
    public RzLeaveDetail selectRzLeaveDetailById(Long id);

    /**
     * 查询请假记录信息列表
     * 
     * @param rzLeaveDetail 请假记录信息
     * @return 请假记录信息集合
     */
    public List<RzLeaveDetail> selectRzLeaveDetailList(RzLeaveDetail rzLeaveDetail);

    /**
     * 新增请假记录信息
     * 
     * @param rzLeaveDetail 请假记录信息
     * @return 结果
     */
    public int insertRzLeaveDetail(RzLeaveDetail rzLeaveDetail);

    /**
     * 修改请假记录信息
     * 
     * @param rzLeaveDetail 请假记录信息
     * @return 结果
     */
    public int updateRzLeaveDetail(RzLeaveDetail rzLeaveDetail);

    /**
     * 通过请假id查询请假详情
     * @param leaveId 请假id
     * @return 请假详情集合
     */
    List<RzLeaveDetail> selectRzLeaveDetailByLeaveId(Long leaveId);

    /**
     * 通过部门和名字查询请假记录
     * @param deptId 部门id
     * @param name 员工姓名
     * @return 请假记录集合
     */
    List<RzLeaveDetail> selectRzLeaveDetailByName(@Param("deptId") Long deptId, @Param("name") String name);
}
