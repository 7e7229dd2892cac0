/*
 * Declares the device serial service: insert returns an AjaxResult so that a duplicate SN can be
 * reported, while update returns a row count and lookup is by SN.
 */
package com.lanrivel.equipment.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.equipment.domain.EqSnDetail;

import java.util.List;

/**
 * 设备SN查询 业务层接口
 *
 */

public interface IEqSnDetailService {

    /**
     *
     * 功能：查询设备SN查询列表
     */
    List<EqSnDetail> selectEqSnDetailList(EqSnDetail eqSnDetail);

    /**
     *
     * 功能：新增设备SN查询
     */
    AjaxResult insertEqSnDetail(EqSnDetail eqSnDetail);

    /**
     *
     * 功能：修改设备SN查询
     */
    int updateEqSnDetail(EqSnDetail eqSnDetail);

    EqSnDetail selectEqSnDetailBySn(String sn);

}
