/*
 * Declares storage operations for shift status time records: lookup by id or by status string, a
 * filtered list, insert and update, with each write returning an int count.
 */
package com.lanrivel.equipment.mapper;

import com.lanrivel.equipment.domain.EqStatusTime;

import java.util.List;

/**
 * 上下班状态时间管理 Mapper接口
 *
 */

public interface EqStatusTimeMapper {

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
    int insertEqStatusTime(EqStatusTime eqStatusTime);

    /**
     *
     * 功能：修改上下班状态时间管理
     */
    int updateEqStatusTime(EqStatusTime eqStatusTime);

    EqStatusTime selectEqStatusTimeByStatus(String status);
}
