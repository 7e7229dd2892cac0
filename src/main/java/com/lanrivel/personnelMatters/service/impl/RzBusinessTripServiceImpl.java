/*
 * Manages parent business-trip records; their tripDays and overDays totals are adjusted by
 * RzBusinessTripDetailServiceImpl, not by insert here. Listing fills each row's department name
 * with one department lookup per row. Insert refuses a record when the same filter already matches
 * existing rows and fills the name from the staff record. Delete is soft and is refused while
 * tripDays is above zero.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.annotation.DataScope;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzBusinessTrip;
import com.lanrivel.personnelMatters.mapper.RzBusinessTripMapper;
import com.lanrivel.personnelMatters.service.IRzBusinessTripService;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.mapper.SysStaffMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzBusinessTripServiceImpl implements IRzBusinessTripService {
    @Resource
    private RzBusinessTripMapper rzBusinessTripMapper;
    @Resource
    private SysStaffMapper sysStaffMapper;
    @Resource
    private SysDeptMapper deptMapper;
    @Override
    public RzBusinessTrip selectRzBusinessTripById(Long id) {
        return rzBusinessTripMapper.selectRzBusinessTripById(id);
    }

    @Override
    @DataScope(deptAlias = "d")
    public List<RzBusinessTrip> selectRzBusinessTripList(RzBusinessTrip rzBusinessTrip) {
        List<RzBusinessTrip> res_list = rzBusinessTripMapper.selectRzBusinessTripList(rzBusinessTrip);
        for (RzBusinessTrip businessTrip : res_list) {
            // Each returned row costs one extra department query. If selectDeptById returns null
            // for a row's deptId, getDeptName throws and the whole listing fails.
            businessTrip.setDeptName(deptMapper.selectDeptById(businessTrip.getDeptId()).getDeptName());
        }
        return res_list;
    }

    @Override
    public AjaxResult insertRzBusinessTrip(RzBusinessTrip rzBusinessTrip) {
        // The incoming record itself is the list filter, so any existing row matching its set
        // fields blocks the insert. Which fields take part is decided by the mapper's query.
        List<RzBusinessTrip> judgeList = rzBusinessTripMapper.selectRzBusinessTripList(rzBusinessTrip);
        if (StringUtils.isNotNull(judgeList) && judgeList.size() > 0)
            return AjaxResult.error();
        // The name and userId come from the staff record found by userId. If
        // selectSysStaffByUserId returns null, this dereference throws before anything is written.
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(rzBusinessTrip.getUserId());
        rzBusinessTrip.setName(sysStaff.getName());
        rzBusinessTrip.setUserId(sysStaff.getUserId());
        rzBusinessTrip.setCreateTime(DateUtils.getNowDate());
        rzBusinessTrip.setCreateBy(SecurityUtils.getUsername());
        rzBusinessTrip.setDelFlag("0");
        int i = rzBusinessTripMapper.insertRzBusinessTrip(rzBusinessTrip);
        if (i < 1) return AjaxResult.error();
        return AjaxResult.success();
    }

    @Override
    public int updateRzBusinessTrip(RzBusinessTrip rzBusinessTrip) {
        rzBusinessTrip.setUpdateBy(SecurityUtils.getUsername());
        rzBusinessTrip.setUpdateTime(DateUtils.getNowDate());
        return rzBusinessTripMapper.updateRzBusinessTrip(rzBusinessTrip);
    }

    @Override
    public AjaxResult deleteRzBusinessTripById(Long id) {
        RzBusinessTrip rzBusinessTrip = rzBusinessTripMapper.selectRzBusinessTripById(id);
        // A positive tripDays means detail rows still contribute to the totals. The record is then
        // left untouched and an error message is returned.
        if (rzBusinessTrip.getTripDays() > 0) return AjaxResult.error("有出差详情，不能删除！");
        rzBusinessTrip.setUpdateBy(SecurityUtils.getUsername());
        rzBusinessTrip.setUpdateTime(DateUtils.getNowDate());
        // Deletion only sets delFlag to "1", so the row stays in the table.
        rzBusinessTrip.setDelFlag("1");
        int i = rzBusinessTripMapper.updateRzBusinessTrip(rzBusinessTrip);
        if (i < 1) return AjaxResult.error();
        return AjaxResult.success();
    }
}
