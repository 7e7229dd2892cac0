package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzBusinessTrip;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 出差记录Mapper接口
 */
public interface RzBusinessTripMapper
{
    /**
     * 查询出差记录
     *
     * @param id 出差记录主键
     * @return 出差记录
     */
    public RzBusinessTrip selectRzBusinessTripById(Long id);

    /**
     * 查询出差记录列表
     *
     * @param rzBusinessTrip 出差记录
     * @return 出差记录集合
     */
    public List<RzBusinessTrip> selectRzBusinessTripList(RzBusinessTrip rzBusinessTrip);

    /**
     * 新增出差记录
     *
     * @param rzBusinessTrip 出差记录
     * @return 结果
     */
    public int insertRzBusinessTrip(RzBusinessTrip rzBusinessTrip);

    /**
     * 修改出差记录
     *
     * @param rzBusinessTrip 出差记录
     * @return 结果
     */
    public int updateRzBusinessTrip(RzBusinessTrip rzBusinessTrip);

    /**
     * 根据用户id和时间查询出差
     * @param userId 用户id
     * @param date 出差时间
     * @return 出差记录
     */
    public RzBusinessTrip selectRzBusinessTripByMonth(@Param("userId") Long userId, @Param("tripDate") Date date);

}
