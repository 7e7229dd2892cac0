/*
 * Declares storage operations for custom button records: lookup by id or by name, a filtered list,
 * insert and update. EqButtonServiceImpl treats an insert or update result below 1 as failure.
 */
package com.lanrivel.equipment.mapper;

import com.lanrivel.equipment.domain.EqButton;

import java.util.List;

/**
 * 自定义按钮管理 Mapper接口
 *
 */

public interface EqButtonMapper {

    /**
     *
     * 功能：查询自定义按钮管理
     */
    EqButton selectEqButtonById(Long id);

    /**
     *
     * 功能：查询自定义按钮管理列表
     */
    List<EqButton> selectEqButtonList(EqButton eqButton);

    /**
     *
     * 功能：新增自定义按钮管理
     */
    int insertEqButton(EqButton eqButton);

    /**
     *
     * 功能：修改自定义按钮管理
     */
    int updateEqButton(EqButton eqButton);

    EqButton selectEqButtonByName(String name);
}
