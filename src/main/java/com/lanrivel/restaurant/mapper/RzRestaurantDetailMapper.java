package com.lanrivel.restaurant.mapper;

import com.lanrivel.restaurant.domain.RzRestaurantDetail;

import java.util.List;

/**
 * 考勤数据Mapper接口
 */
public interface RzRestaurantDetailMapper 
{
    /**
     * 考勤数据
     *
     * @param staffId 员工id
     * @return 考勤数据
     */
    public RzRestaurantDetail selectLatestRzRestaurantDetailByStaffId(Long staffId);

    /**
     * 食堂考勤数据列表
     *
     * @param rzRestaurantDetail 食堂考勤数据
     * @return 食堂考勤数据集合
     */
    public List<RzRestaurantDetail> selectRzRestaurantDetailList(RzRestaurantDetail rzRestaurantDetail);

    /**
     * 添加食堂考勤数据
     *
     * @param rzRestaurantDetail 食堂考勤数据
     * @return 结果
     */
    public int insertRzRestaurantDetail(RzRestaurantDetail rzRestaurantDetail);

}
