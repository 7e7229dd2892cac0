/*
 * Reads and saves one special-overtime settings object and manages the list of staff entries
 * linked to it. Saving the settings uses an update, so it reports failure when no existing row
 * matches. Staff entries get creation and update stamps from the current login and the current
 * time. They are deleted by setting their flag to "1" rather than by removing the row.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.personnelMatters.domain.EqOverStaff;
import com.lanrivel.personnelMatters.domain.SpecialOverTime;
import com.lanrivel.personnelMatters.mapper.BsOverTimeMapper;
import com.lanrivel.personnelMatters.mapper.EqOverStaffMapper;
import com.lanrivel.personnelMatters.service.SpecialOverTimeService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 特殊加班设置及人员Service业务层处理
 *
 */
@Service
public class SpecialOverTimeServiceImpl implements SpecialOverTimeService {

    @Resource
    private BsOverTimeMapper bsOverTimeMapper;
    @Resource
    private EqOverStaffMapper eqOverStaffMapper;

    @Override
    public SpecialOverTime selectSpecialOverTime() {
        // Takes no criteria and returns the one settings object the mapper yields.
        return bsOverTimeMapper.selectSpecialOverTime();
    }

    @Override
    public AjaxResult addSpecialOverTime(SpecialOverTime specialOverTime) {
        // The settings are written with an update; zero affected rows gives the "保存失败" result, and
        // any other count gives "保存成功".
        int i = bsOverTimeMapper.updateSpecialOverTime(specialOverTime);
        if (i < 1) {
            return AjaxResult.error("保存失败");
        }
        return AjaxResult.success("保存成功");
    }

    @Override
    public List<EqOverStaff> selectEqOverStaffList(EqOverStaff eqOverStaff) {
        return eqOverStaffMapper.selectEqOverStaffList(eqOverStaff);
    }

    @Override
    public EqOverStaff selectEqOverStaffById(Long id) {
        return eqOverStaffMapper.selectEqOverStaffById(id);
    }

    @Override
    public int insertEqOverStaff(EqOverStaff eqOverStaff) {
        eqOverStaff.setCreateBy(SecurityUtils.getUsername());
        eqOverStaff.setCreateTime(new Date());
        // New staff entries start with delete flag "0", which deletion below changes to "1".
        eqOverStaff.setDelFlag("0");

        return eqOverStaffMapper.insertEqOverStaff(eqOverStaff);
    }

    @Override
    public int updateEqOverStaff(EqOverStaff eqOverStaff) {
        eqOverStaff.setUpdateBy(SecurityUtils.getUsername());
        // Updates stamp the current user and time before the mapper writes the entry.
        eqOverStaff.setUpdateTime(new Date());

        return eqOverStaffMapper.updateEqOverStaff(eqOverStaff);
    }

    @Override
    public int deleteEqOverStaffById(Long id) {
        // Soft delete: the stored entry is loaded, flagged "1", stamped and written back with the
        // ordinary update, whose affected-row count is returned.
        EqOverStaff eqOverStaff = eqOverStaffMapper.selectEqOverStaffById(id);
        eqOverStaff.setDelFlag("1");
        eqOverStaff.setUpdateTime(new Date());
        eqOverStaff.setUpdateBy(SecurityUtils.getUsername());
        return eqOverStaffMapper.updateEqOverStaff(eqOverStaff);
    }
}
