package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 加班详细Mapper接口
 */
public interface RzOverTimeDetailMapper
{
    /**
     * 查询加班详细
     * 
     * @param id 加班详细主键
     * @return 加班详细
     */
    public RzOverTimeDetail selectRzOverTimeDetailById(Long id);

    /**
     * 查询加班详细列表
     * 
     * @param rzOverTimeDetail 加班详细
     * @return 加班详细集合
     */
    public List<RzOverTimeDetail> selectRzOverTimeDetailList(RzOverTimeDetail rzOverTimeDetail);

    /**
     * 新增加班详细
     * 
     * @param rzOverTimeDetail 加班详细
     * @return 结果
     */
    public int insertRzOverTimeDetail(RzOverTimeDetail rzOverTimeDetail);

    /**
     * 修改加班详细
     * 
     * @param rzOverTimeDetail 加班详细
     * @return 结果
     */
    public int updateRzOverTimeDetail(RzOverTimeDetail rzOverTimeDetail);

    /**
     * The parameter names "overId" and "date" must match those used in the mapped SQL; renaming
     * either breaks the binding. Returns one detail, so at most one row may match the day.
     */
    RzOverTimeDetail queryRzOverTimeDetailByDateAndOverId(@Param("overId") Long id, @Param("date") Date date);

    List<RzOverTimeDetail> queryRzOverTimeDetailByOverId(Long id);
}
