package com.lanrivel.restaurant.service;

import com.lanrivel.restaurant.domain.RzRestaurantDetail;

import java.util.List;

/**
 * 考勤数据Service接口
 */
public interface IRzRestaurantDetailService
{

    /**
     * 考勤数据列表
     *
     * @param rzRestaurantDetail 考勤数据
     * @return 考勤数据集合
     */
    public List<RzRestaurantDetail> selectRzRestaurantDetailList(RzRestaurantDetail rzRestaurantDetail);

    /**
     * 新增考勤数据
     *
     * @param content 终端上报的打卡内容（JSON）
     * @return 结果
     */
    public String insertRzRestaurantDetail(String content);

    /**
     * 刷新数据
     *
     */
    public List<RzRestaurantDetail> flushData();
}
