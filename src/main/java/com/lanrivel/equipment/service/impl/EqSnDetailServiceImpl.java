/*
 * Registers device serial numbers, which EqButtonServiceImpl reads to address its setButtons push.
 * Insert looks the SN up first and refuses a duplicate, then stamps the creation time and live
 * flag "0". Update stamps only the update time, and the list and SN lookup pass straight through
 * to the mapper.
 */
package com.lanrivel.equipment.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.equipment.domain.EqSnDetail;
import com.lanrivel.equipment.mapper.EqSnDetailMapper;
import com.lanrivel.equipment.service.IEqSnDetailService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 设备SN查询 业务层实现
 *
 */

@Service
public class EqSnDetailServiceImpl implements IEqSnDetailService {

    @Resource
    private EqSnDetailMapper eqSnDetailMapper;

    /**
     *
     * 功能：查询设备SN查询列表
     */
    @Override
    public List<EqSnDetail> selectEqSnDetailList(EqSnDetail eqSnDetail) {
        return eqSnDetailMapper.selectEqSnDetailList(eqSnDetail);
    }

    /**
     *
     * 功能：新增设备SN查询
     */
    @Override
    public AjaxResult insertEqSnDetail(EqSnDetail eqSnDetail) {
        // Any record returned for this SN returns an error without inserting.
        EqSnDetail sbSn = eqSnDetailMapper.selectEqSnDetailBySn(eqSnDetail.getSn());
        if (StringUtils.isNotNull(sbSn)){
            return AjaxResult.error();
        }
        eqSnDetail.setCreateTime(DateUtils.getNowDate());
        eqSnDetail.setDelFlag("0");

        int i = eqSnDetailMapper.insertEqSnDetail(eqSnDetail);
        if (i < 1) {
            return AjaxResult.error();
        }

        return AjaxResult.success();
    }

    /**
     *
     * 功能：修改设备SN查询
     */
    @Override
    public int updateEqSnDetail(EqSnDetail eqSnDetail) {
        // Only the time is stamped here; no updater name is set, unlike the button update.
        eqSnDetail.setUpdateTime(DateUtils.getNowDate());
        return eqSnDetailMapper.updateEqSnDetail(eqSnDetail);
    }

    @Override
    public EqSnDetail selectEqSnDetailBySn(String sn) {
        return eqSnDetailMapper.selectEqSnDetailBySn(sn);
    }
}
