package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzOverTime;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 加班申请Mapper接口
 */
public interface RzOverTimeMapper 
{
    /**
     * 查询加班申请
     * 
     * @param id 加班申请主键
     * @return 加班申请
     */
    public RzOverTime selectRzOverTimeById(Long id);

    /**
     * 查询加班申请列表
     * 
     * @param rzOverTime 加班申请
     * @return 加班申请集合
     */
    public List<RzOverTime> selectRzOverTimeList(RzOverTime rzOverTime);

    /**
     * 新增加班申请
     * 
     * @param rzOverTime 加班申请
     * @return 结果
     */
    public int insertRzOverTime(RzOverTime rzOverTime);

    /**
     * 修改加班申请
     * 
     * @param rzOverTime 加班申请
     * @return 结果
     */
    public int updateRzOverTime(RzOverTime rzOverTime);

    /**
     * Finds the overtime application for a user by month; the "overTimeMonth" key must match the
     * mapped SQL, and the single return type means at most one application per user and month.
     */
    public RzOverTime selectRzOverTimeByUserIdAndMonth(@Param("userId") Long userId, @Param("overTimeMonth") Date overTimeMonth);

}
