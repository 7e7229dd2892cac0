package com.lanrivel.equipment.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.equipment.domain.EqStatusTime;

import java.util.List;

/**
 * 上下班状态时间管理 业务层接口
 *
 */

public interface IEqStatusTimeService {

    /**
     *
     * 功能：查询上下班状态时间管理
     */
    EqStatusTime selectEqStatusTimeById(Long id);

    /**
     *
     * 功能：查询上下班状态时间管理列表
     */
    List<EqStatusTime> selectEqStatusTimeList(EqStatusTime eqStatusTime);

    /**
     *
     * 功能：新增上下班状态时间管理
     */
    AjaxResult insertEqStatusTime(EqStatusTime eqStatusTime);

    /**
     *
     * 功能：修改上下班状态时间管理
     */
    int updateEqStatusTime(EqStatusTime eqStatusTime);

    /**
     *
     * 功能：根据id删除上下班状态时间管理
     */
    int deleteEqStatusTimeById(Long id, String username);

}
