package com.lanrivel.restaurant.mapper;

import com.lanrivel.restaurant.domain.RzRestaurantImages;

import java.util.List;

/**
 * 图片Mapper接口
 */

public interface RzRestaurantImagesMapper {
    /**
     * 根据名称查询图片
     * 
     * @param name 名称
     * @return 图片
     */
    public RzRestaurantImages selectRzRestaurantImagesByName(String name);

    /**
     * 根据id查询图片
     * 
     * @param id id
     * @return 图片
     */
    public RzRestaurantImages selectRzRestaurantImagesById(Long id);

    /**
     * 查询图片列表
     * 
     * @param rzRestaurantImages 图片
     * @return 图片集合
     */
    public List<RzRestaurantImages> selectRzRestaurantImagesList(RzRestaurantImages rzRestaurantImages);

    /**
     * 新增图片
     * 
     * @param rzRestaurantImages 图片
     * @return 结果
     */
    public int insertRzRestaurantImages(RzRestaurantImages rzRestaurantImages);

    /**
     * 修改图片
     * 
     * @param rzRestaurantImages 图片
     * @return 结果
     */
    public int updateRzRestaurantImages(RzRestaurantImages rzRestaurantImages);

}
