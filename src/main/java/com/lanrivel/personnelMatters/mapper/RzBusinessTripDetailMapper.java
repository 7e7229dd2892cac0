package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzBusinessTripDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 出差详细信息Mapper接口
 */
public interface RzBusinessTripDetailMapper 
{
    /**
     * 查询出差详细信息
     * 
     * @param id 出差详细信息主键
     * @return 出差详细信息
     */
    public RzBusinessTripDetail selectRzTripDetailById(Long id);

    /**
     * 查询出差详细信息列表
     * 
     * @param rzBusinessTripDetail 出差详细信息
     * @return 出差详细信息集合
     */
    public List<RzBusinessTripDetail> selectRzTripDetailList(RzBusinessTripDetail rzBusinessTripDetail);

    /**
     * 新增出差详细信息
     * 
     * @param rzBusinessTripDetail 出差详细信息
     * @return 结果
     */
    public int insertRzTripDetail(RzBusinessTripDetail rzBusinessTripDetail);

    /**
     * 修改出差详细信息
     * 
     * @param rzBusinessTripDetail 出差详细信息
     * @return 结果
     */
    public int updateRzTripDetail(RzBusinessTripDetail rzBusinessTripDetail);


    /**
     * Looks up trip details by trip id and returns one record, so the query must match at most
     * one row.
     */
    public RzBusinessTripDetail selectRzTripDetailByTripId(Long id);

    /**
     * Returns a single detail for a department and employee name; unlike the leave detail lookup
     * by name it is not a list, so more than one match cannot be returned here.
     */
    public RzBusinessTripDetail selectRzTripDetailByName(@Param("deptId") Long deptId, @Param("name") String name);
}
