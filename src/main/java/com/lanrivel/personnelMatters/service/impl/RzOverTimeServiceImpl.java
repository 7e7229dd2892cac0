/*
 * Manages the per-user monthly overtime summary rows that detail entries add their hours to.
 * Creation allows one summary per user and month and takes the name and user id from the staff
 * record. Deletion is soft and is refused while the summary still holds hours. The service also
 * lists a summary's detail entries by user and month, and fills in department names when listing
 * summaries.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.annotation.DataScope;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzOverTime;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;
import com.lanrivel.personnelMatters.mapper.RzOverTimeDetailMapper;
import com.lanrivel.personnelMatters.mapper.RzOverTimeMapper;
import com.lanrivel.personnelMatters.service.IRzOverTimeService;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.mapper.SysStaffMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 加班月汇总Service业务层处理
 *
 */
@Service
public class RzOverTimeServiceImpl implements IRzOverTimeService {

    @Resource
    private RzOverTimeMapper rzOverTimeMapper;
    @Resource
    private SysStaffMapper sysStaffMapper;
    @Resource
    private RzOverTimeDetailMapper rzOverTimeDetailMapper;
    @Resource
    private SysDeptMapper deptMapper;

    @Override
    public RzOverTime selectRzOverTimeById(Long id) {
        return rzOverTimeMapper.selectRzOverTimeById(id);
    }

    @DataScope(deptAlias = "d")
    @Override
    public List<RzOverTime> selectRzOverTimeList(RzOverTime rzOverTime) {
        // Each returned row gets its department name by a separate lookup on its department id, so
        // listing n rows costs n extra queries.
        List<RzOverTime> res_list = rzOverTimeMapper.selectRzOverTimeList(rzOverTime);
        for (RzOverTime overTime : res_list) {
            overTime.setDeptName(deptMapper.selectDeptById(overTime.getDeptId()).getDeptName());
        }

        return res_list;
    }

    @Override
    public AjaxResult insertRzOverTime(RzOverTime rzOverTime) {

        // name 字段传入的是用户ID
        RzOverTime overTime = rzOverTimeMapper.selectRzOverTimeByUserIdAndMonth(Long.parseLong(rzOverTime.getName()), rzOverTime.getOverTimeMonth());
        // A non-numeric name makes Long.parseLong throw NumberFormatException before any lookup.
        // An existing summary for that user and month returns an error, which keeps one summary
        // per user and month.
        if (StringUtils.isNotNull(overTime)) {
            return AjaxResult.error();
        }

        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(Long.parseLong(rzOverTime.getName()));

        // Only after the staff lookup is the name changed from the id text to the staff member's
        // name; the user id is taken from the staff record.
        rzOverTime.setName(sysStaff.getName());
        rzOverTime.setUserId(sysStaff.getUserId());
        rzOverTime.setCreateBy(SecurityUtils.getUsername());
        rzOverTime.setCreateTime(DateUtils.getNowDate());
        rzOverTime.setDelFlag("0");

        int i = rzOverTimeMapper.insertRzOverTime(rzOverTime);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    @Override
    public int updateRzOverTime(RzOverTime rzOverTime) {
        rzOverTime.setUpdateBy(SecurityUtils.getUsername());
        rzOverTime.setUpdateTime(DateUtils.getNowDate());
        return rzOverTimeMapper.updateRzOverTime(rzOverTime);
    }

    @Override
    public AjaxResult deleteRzOverTimeById(Long id) {
        RzOverTime rzOverTime = rzOverTimeMapper.selectRzOverTimeById(id);
        // compareTo ignores scale, so a total of 0 or 0.00 counts as zero and passes, while any
        // positive total such as 0.5 blocks deletion. Deleting detail entries lowers the total, so
        // a summary can be removed once its entries are gone.
        if (rzOverTime.getOverHours().compareTo(new BigDecimal("0.0")) > 0) {
            return AjaxResult.error("有加班工时，不能删除！");
        }
        // Soft delete: the delete flag "1" and the update stamps are written through the ordinary
        // update.
        rzOverTime.setDelFlag("1");
        rzOverTime.setUpdateBy(SecurityUtils.getUsername());
        rzOverTime.setUpdateTime(DateUtils.getNowDate());

        int i = rzOverTimeMapper.updateRzOverTime(rzOverTime);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    @Override
    public List<RzOverTimeDetail> selectRzOverTimeDetailListByUserIdAndMonth(RzOverTime rzOverTime) {
        RzOverTime overTime = rzOverTimeMapper.selectRzOverTimeByUserIdAndMonth(rzOverTime.getUserId(), rzOverTime.getOverTimeMonth());
        // When there is no summary for the user and month, the method returns an empty list rather
        // than null.
        if (overTime == null) {
            return new ArrayList<>();
        }

        // Details are fetched by the summary's id, using a blank entry carrying only that id as
        // the query example.
        RzOverTimeDetail rzOverTimeDetail = new RzOverTimeDetail();
        rzOverTimeDetail.setOverTimeId(overTime.getId());

        return rzOverTimeDetailMapper.selectRzOverTimeDetailList(rzOverTimeDetail);
    }
}
