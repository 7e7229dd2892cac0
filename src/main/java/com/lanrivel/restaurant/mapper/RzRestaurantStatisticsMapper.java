package com.lanrivel.restaurant.mapper;

import com.lanrivel.restaurant.domain.RzRestaurantStatistics;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 食堂消费统计Mapper接口
 */
public interface RzRestaurantStatisticsMapper 
{
    /**
     * 查询食堂消费统计
     *
     * @param id 食堂消费统计主键
     * @return 食堂消费统计
     */
    public RzRestaurantStatistics selectRzRestaurantStatisticsById(Long id);

    /**
     * 查询食堂消费统计列表
     *
     * @param rzRestaurantStatistics 食堂消费统计
     * @return 食堂消费统计集合
     */
    public List<RzRestaurantStatistics> selectRzRestaurantStatisticsList(RzRestaurantStatistics rzRestaurantStatistics);

    /**
     * 新增食堂消费统计
     *
     * @param rzRestaurantStatistics 食堂消费统计
     * @return 结果
     */
    public int insertRzRestaurantStatistics(RzRestaurantStatistics rzRestaurantStatistics);

    /**
     * 修改食堂消费统计
     *
     * @param rzRestaurantStatistics 食堂消费统计
     * @return 结果
     */
    public int updateRzRestaurantStatistics(RzRestaurantStatistics rzRestaurantStatistics);

    /**
     * 通过员工id和统计日期查询统计表
     */
    public RzRestaurantStatistics selectRzRestaurantStatisticsByUserIdAndDate(@Param("staffId")Long staffId, @Param("date")Date date);
    
    /**
     * 通过日期查询统计集合
     */
    public List<RzRestaurantStatistics> selectRzRestaurantStatisticsByDate(Date date);
}
