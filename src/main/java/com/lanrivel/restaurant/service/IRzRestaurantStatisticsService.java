package com.lanrivel.restaurant.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;

import java.util.List;

/**
 * 食堂消费统计Service接口
 */
public interface IRzRestaurantStatisticsService 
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
     * 生成食堂消费统计并储存进统计表
     *
     */
    public void insertRzRestaurantStatistics();

    /**
     * 更正数据，并做相应更改
     *
     */
    public AjaxResult correct(RzRestaurantStatistics rzRestaurantStatistics);
    
    /**
     * 按照输入的条件查询数据
     *
     * @param rzRestaurantStatistics 统计集合
     */
    public List<RzRestaurantStatistics> selectRzRestaurantStatisticsListBySxs(RzRestaurantStatistics rzRestaurantStatistics);

}
