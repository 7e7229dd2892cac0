/*
 * Declares storage operations for device serial records, keyed by SN rather than by id: a filtered
 * list, insert, update and a lookup by SN, which the service uses to refuse duplicate serials.
 */
package com.lanrivel.equipment.mapper;

import com.lanrivel.equipment.domain.EqSnDetail;

import java.util.List;

/**
 * 设备SN查询 Mapper接口
 *
 */

public interface EqSnDetailMapper {

    /**
     *
     * 功能：查询设备SN查询列表
     */
    List<EqSnDetail> selectEqSnDetailList(EqSnDetail eqSnDetail);

    /**
     *
     * 功能：新增设备SN查询
     */
    int insertEqSnDetail(EqSnDetail eqSnDetail);

    /**
     *
     * 功能：修改设备SN查询
     */
    int updateEqSnDetail(EqSnDetail eqSnDetail);

    EqSnDetail selectEqSnDetailBySn(String sn);
}
