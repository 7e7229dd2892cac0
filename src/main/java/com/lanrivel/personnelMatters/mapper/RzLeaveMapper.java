package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzLeave;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 假期信息Mapper接口
 */
public interface RzLeaveMapper 
{
    /**
     * 查询假期信息
     * 
     * @param id 假期信息主键
     * @return 假期信息
     */
    public RzLeave selectRzLeaveById(Long id);

    /**
     * 查询假期信息列表
     * 
     * @param rzLeave 假期信息
     * @return 假期信息集合
     */
    public List<RzLeave> selectRzLeaveList(RzLeave rzLeave);

    /**
     * 新增假期信息
     * 
     * @param rzLeave 假期信息
     * @return 结果
     */
    public int insertRzLeave(RzLeave rzLeave);

    /**
     * 修改假期信息
     * 
     * @param rzLeave 假期信息
     * @return 结果
     */
    public int updateRzLeave(RzLeave rzLeave);

    /**
     * 通过用户id和时间获取假期信息
     * @param userId 用户id
     * @param date 时间
     * @return 假期信息
     */
    public RzLeave queryRzLeaveByDateAndUserId(@Param("userId") Long userId, @Param("date") Date date);
}
