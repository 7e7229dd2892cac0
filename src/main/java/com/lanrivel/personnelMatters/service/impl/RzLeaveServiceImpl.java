/*
 * Manages leave records, looked up by user and leave date, that hold the per-type hour totals the
 * detail service adjusts. Listing fills in each record's department name, and insert refuses a
 * record matching an existing one and copies the staff name. Update is refused once any detail
 * exists, delete is a soft delete setting del flag "1", and listLeaveDetails returns the details
 * of the record found for a user and date.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.annotation.DataScope;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzLeave;
import com.lanrivel.personnelMatters.domain.RzLeaveDetail;
import com.lanrivel.personnelMatters.mapper.RzLeaveDetailMapper;
import com.lanrivel.personnelMatters.mapper.RzLeaveMapper;
import com.lanrivel.personnelMatters.service.IRzLeaveService;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.mapper.SysStaffMapper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzLeaveServiceImpl implements IRzLeaveService {
    @Resource
    private RzLeaveMapper rzLeaveMapper;

    @Resource
    private RzLeaveDetailMapper rzLeaveDetailMapper;

    @Resource
    private SysStaffMapper sysStaffMapper;

    @Resource
    private SysDeptMapper deptMapper;

    /**
     * 查询请休假信息
     *
     * @param id 请休假信息主键
     * @return 请休假信息
     */
    @Override
    public RzLeave selectRzLeaveById(Long id) {
        return rzLeaveMapper.selectRzLeaveById(id);
    }

    /**
     * 查询请休假信息列表
     *
     * @param rzLeave 请休假信息
     * @return 请休假信息
     */
    @Override
    @DataScope(deptAlias = "d")
    public List<RzLeave> selectRzLeaveList(RzLeave rzLeave) {
        // One department query per row; a department id with no row throws NullPointerException.
        List<RzLeave> res_list = rzLeaveMapper.selectRzLeaveList(rzLeave);
        for (RzLeave leave : res_list) {
            leave.setDeptName(deptMapper.selectDeptById(leave.getDeptId()).getDeptName());
        }
        return res_list;
    }

    /**
     * 新增请休假信息
     *
     * @param rzLeave 请休假信息
     * @return 结果
     */
    @Override
    public AjaxResult insertRzLeave(RzLeave rzLeave) {
        // The new record itself is the query filter, so any existing row matching the fields it
        // carries blocks the insert with a plain error.
        List<RzLeave> params_list = rzLeaveMapper.selectRzLeaveList(rzLeave);
        if (StringUtils.isNotNull(params_list) && params_list.size() > 0) {
            return AjaxResult.error();
        }
        // The name comes from the staff row; an unknown user id throws NullPointerException before
        // anything is written.
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(rzLeave.getUserId());
        rzLeave.setName(sysStaff.getName());
        rzLeave.setDelFlag("0");
        rzLeave.setCreateTime(DateUtils.getNowDate());
        rzLeave.setCreateBy(SecurityUtils.getUsername());

        int i = rzLeaveMapper.insertRzLeave(rzLeave);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * 修改请休假信息
     *
     * @param rzLeave 请休假信息
     * @return 结果
     */
    @Override
    public AjaxResult updateRzLeave(RzLeave rzLeave) {
        // Editing is refused while details exist, because their hours are already folded into this
        // record's totals and into the statistics.
        List<RzLeaveDetail> detail_list = rzLeaveDetailMapper.selectRzLeaveDetailByLeaveId(rzLeave.getId());
        if (StringUtils.isNotNull(detail_list) && detail_list.size() > 0) {
            return AjaxResult.error();
        }
        rzLeave.setUpdateTime(DateUtils.getNowDate());
        rzLeave.setUpdateBy(SecurityUtils.getUsername());
        int i = rzLeaveMapper.updateRzLeave(rzLeave);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * 删除请休假信息对象
     *
     * @param id 需要删除的请休假信息主键
     * @return 结果
     */
    @Override
    public AjaxResult deleteRzLeave(Long id, String name) {
        // Soft delete only; the record's details are left as they are.
        RzLeave rzLeave = rzLeaveMapper.selectRzLeaveById(id);
        rzLeave.setUpdateTime(DateUtils.getNowDate());
        rzLeave.setUpdateBy(SecurityUtils.getUsername());
        rzLeave.setDelFlag("1");
        int i = rzLeaveMapper.updateRzLeave(rzLeave);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * 查看请休假详情列表
     *
     * @param rzLeave 请休假信息（按员工和请假日期查询）
     * @return 请休假详情列表
     */
    @Override
    public List<RzLeaveDetail> listLeaveDetails(RzLeave rzLeave) {
        // No record for that user and date gives an empty list rather than null.
        RzLeave leave = rzLeaveMapper.queryRzLeaveByDateAndUserId(rzLeave.getUserId(), rzLeave.getLeaveDate());
        if (leave == null) {
            return new ArrayList<>();
        }
        return rzLeaveDetailMapper.selectRzLeaveDetailByLeaveId(leave.getId());
    }
}
