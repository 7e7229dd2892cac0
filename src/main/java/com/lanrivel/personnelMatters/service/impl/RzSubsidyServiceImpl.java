/*
 * Maintains subsidy records whose names must not repeat, stamping the creator and updater from the
 * current login. Deletion sets the delete flag to "1" instead of removing the row.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzSubsidy;
import com.lanrivel.personnelMatters.mapper.RzSubsidyMapper;
import com.lanrivel.personnelMatters.service.IRzSubsidyService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 补助信息Service业务层处理
 *
 */
@Service
public class RzSubsidyServiceImpl implements IRzSubsidyService {

    @Resource
    private RzSubsidyMapper rzSubsidyMapper;

    @Override
    public RzSubsidy selectRzSubsidyById(Long id) {
        return rzSubsidyMapper.selectRzSubsidyById(id);
    }

    @Override
    public List<RzSubsidy> selectRzSubsidyList(RzSubsidy rzSubsidy) {
        return rzSubsidyMapper.selectRzSubsidyList(rzSubsidy);
    }

    @Override
    public AjaxResult insertRzSubsidy(RzSubsidy rzSubsidy) {
        // A subsidy whose name the mapper already finds is rejected with an error message before
        // any insert.
        RzSubsidy subsidy = rzSubsidyMapper.selectRzSubsidyByName(rzSubsidy.getName());
        if (StringUtils.isNotNull(subsidy)) {
            return AjaxResult.error("补助名称重复！！");
        }
        rzSubsidy.setCreateBy(SecurityUtils.getUsername());
        rzSubsidy.setCreateTime(DateUtils.getNowDate());
        // New subsidies start with delete flag "0", the value deletion later changes to "1".
        rzSubsidy.setDelFlag("0");

        int i = rzSubsidyMapper.insertRzSubsidy(rzSubsidy);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    @Override
    public int updateRzSubsidy(RzSubsidy rzSubsidy) {
        // Every update stamps the current user and time, including the soft delete below.
        rzSubsidy.setUpdateBy(SecurityUtils.getUsername());
        rzSubsidy.setUpdateTime(DateUtils.getNowDate());
        return rzSubsidyMapper.updateRzSubsidy(rzSubsidy);
    }

    @Override
    public int deleteRzSubsidyById(Long id) {
        RzSubsidy rzSubsidy = rzSubsidyMapper.selectRzSubsidyById(id);
        // Deletion loads the row, marks it with flag "1" and writes it through updateRzSubsidy,
        // which sets the same update stamps a second time, so the later values are the ones
        // stored.
        rzSubsidy.setDelFlag("1");

        rzSubsidy.setUpdateBy(SecurityUtils.getUsername());
        rzSubsidy.setUpdateTime(DateUtils.getNowDate());
        return updateRzSubsidy(rzSubsidy);
    }
}
