/*
 * Declares the staff photo service: a single upload takes the record plus its image file, a batch
 * upload takes one zip archive, and delete by id returns a row count rather than an AjaxResult.
 */
package com.lanrivel.equipment.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.equipment.domain.EqImages;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 员工照片管理 业务层接口
 *
 */

public interface IEqImagesService {

    /**
     *
     * 功能：查询员工照片管理列表
     */
    List<EqImages> selectEqImagesList(EqImages eqImages);

    /**
     *
     * 功能：新增员工照片管理
     */
    AjaxResult insertEqImages(EqImages eqImages, MultipartFile file);

    /**
     *
     * 功能：根据id删除员工照片管理
     */
    int deleteEqImagesById(Long id);

    AjaxResult uploadBatchFile(MultipartFile file);
}
