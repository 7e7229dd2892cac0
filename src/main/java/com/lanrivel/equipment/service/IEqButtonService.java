/*
 * Declares the button service. Insert and delete return an AjaxResult because their implementation
 * can reject input and pushes the new button set to devices. Update returns the raw row count, and
 * delete takes the operator name that is recorded as updater.
 */
package com.lanrivel.equipment.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.equipment.domain.EqButton;

import java.util.List;

/**
 * 自定义按钮管理 业务层接口
 *
 */

public interface IEqButtonService {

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
    AjaxResult insertEqButton(EqButton eqButton);

    /**
     *
     * 功能：修改自定义按钮管理
     */
    int updateEqButton(EqButton eqButton);

    /**
     *
     * 功能：根据id删除自定义按钮管理
     */
    AjaxResult deleteEqButtonById(Long id, String username);
    EqButton selectEqButtonByName(String name);
}
