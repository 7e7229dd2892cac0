package com.lanrivel.restaurant.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.restaurant.domain.RzRestaurantImages;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 图片链接Service接口
 */
public interface IRzRestaurantImagesService {
    /**
     * 查询图片列表
     * 
     * @param rzRestaurantImages 图片
     * @return 图片集合
     */
    public List<RzRestaurantImages> selectRzRestaurantImagesList(RzRestaurantImages rzRestaurantImages);

    /**
     * 删除照片
     * 
     * @param id 照片id
     */
    public int deleteRzRestaurantImagesById(Long id);

    /**
     * 添加图片信息
     * 
     * @param name       姓名
     * @param file       图片
     * @return 返回图片链接
     */
    public AjaxResult insertRzRestaurantImages(String name, MultipartFile file);
}
