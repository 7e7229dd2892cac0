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
    private EqSnDetailMapper EqSnDetailMapper;

    /**
     *
     * 功能：查询设备SN查询列表
     */
    @Override
    public List<EqSnDetail> selectEqSnDetailList(EqSnDetail EqSnDetail) {
        return EqSnDetailMapper.selectEqSnDetailList(EqSnDetail);
    }

    /**
     *
     * 功能：新增设备SN查询
     */
    @Override
    public AjaxResult insertEqSnDetail(EqSnDetail EqSnDetail) {
        // The serial number must be unique; an existing record returns an error without writing.
        EqSnDetail sbSn = EqSnDetailMapper.selectEqSnDetailBySn(EqSnDetail.getSn());
        if (StringUtils.isNotNull(sbSn)){
            return AjaxResult.error();
        }
        EqSnDetail.setCreateTime(DateUtils.getNowDate());
        EqSnDetail.setDelFlag("0");

        int i = EqSnDetailMapper.insertEqSnDetail(EqSnDetail);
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
    public int updateEqSnDetail(EqSnDetail EqSnDetail) {
        // Only the update time is set here; updateBy is left as the caller passed it.
        EqSnDetail.setUpdateTime(DateUtils.getNowDate());
        return EqSnDetailMapper.updateEqSnDetail(EqSnDetail);
    }

    @Override
    public EqSnDetail selectEqSnDetailBySn(String sn) {
        return EqSnDetailMapper.selectEqSnDetailBySn(sn);
    }
}
