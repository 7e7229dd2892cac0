/*
 * Declares storage operations for staff photo records: lookup by record id or by staff user id, a
 * filtered list, insert and update. The staff id lookup lets EqImagesServiceImpl refuse a second
 * photo for the same user.
 */
package com.lanrivel.equipment.mapper;

import com.lanrivel.equipment.domain.EqImages;

import java.util.List;

/**
 * 员工照片管理 Mapper接口
 *
 */

public interface EqImagesMapper {

    /**
     *
     * 功能：查询员工照片管理
     */
    EqImages selectEqImagesById(Long id);

    /**
     *
     * 功能：查询员工照片管理列表
     */
    List<EqImages> selectEqImagesList(EqImages eqImages);

    /**
     *
     * 功能：新增员工照片管理
     */
    int insertEqImages(EqImages eqImages);

    /**
     *
     * 功能：修改员工照片管理
     */
    int updateEqImages(EqImages eqImages);

    EqImages selectEqImagesByStaffId(Long id);
}
