/*
 * Maintains special overtime records: lists them with department names, creates them with creation
 * fields and delete flag "0", updates them with update fields, and deletes them by setting the
 * flag to "1". RzSpecialAttendanceServiceImpl also changes SickHours on these records through the
 * same mapper, so edits made here and edits made there write the same rows.
 */
package com.lanrivel.attendance.service.impl;

import com.lanrivel.attendance.domain.RzSpecialOverTime;
import com.lanrivel.attendance.mapper.RzSpecialOverTimeMapper;
import com.lanrivel.attendance.service.IRzSpecialOverTimeService;
import com.lanrivel.common.core.domain.entity.SysDept;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.system.mapper.SysDeptMapper;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzSpecialOverTimeServiceImpl implements IRzSpecialOverTimeService {

    @Resource
    private RzSpecialOverTimeMapper rzSpecialOverTimeMapper;
    @Resource
    private SysDeptMapper deptMapper;

    @Override
    public RzSpecialOverTime selectRzSpecialOverTimeById(Long id) {
        return rzSpecialOverTimeMapper.selectRzSpecialOverTimeById(id);
    }

    @Override
    public List<RzSpecialOverTime> selectRzSpecialOverTimeList(RzSpecialOverTime rzSpecialOverTime) {
        // Each row gets its name from a separate department query.
        List<RzSpecialOverTime> result = rzSpecialOverTimeMapper.selectRzSpecialOverTimeList(rzSpecialOverTime);
        for(RzSpecialOverTime specialOverTime : result){
            // A record whose department id finds no department gets no department name.
            SysDept sysDept = deptMapper.selectDeptById(specialOverTime.getDeptId());
            specialOverTime.setDeptName(sysDept == null ? null : sysDept.getDeptName());
        }
        return result;
    }

    @Override
    public int insertRzSpecialOverTime(RzSpecialOverTime rzSpecialOverTime) {
        rzSpecialOverTime.setCreateTime(new Date());
        rzSpecialOverTime.setCreateBy(SecurityUtils.getUsername());
        // New records start with "0", and deleteRzSpecialOverTimeById marks them "1".
        rzSpecialOverTime.setDelFlag("0");
        rzSpecialOverTime.setCreateTime(DateUtils.getNowDate());
        return rzSpecialOverTimeMapper.insertRzSpecialOverTime(rzSpecialOverTime);
    }

    @Override
    public int updateRzSpecialOverTime(RzSpecialOverTime rzSpecialOverTime) {
        // The update time is set twice, and the value from DateUtils.getNowDate() is the one
        // saved.
        rzSpecialOverTime.setUpdateTime(new Date());
        rzSpecialOverTime.setUpdateBy(SecurityUtils.getUsername());
        rzSpecialOverTime.setUpdateTime(DateUtils.getNowDate());
        return rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
    }

    @Override
    public int deleteRzSpecialOverTimeById(Long id) {
        // A missing id changes no row; deletion only marks the row with "1".
        RzSpecialOverTime rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeById(id);
        if (rzSpecialOverTime == null) return 0;
        // Nothing else is adjusted here; unlike deleting a special attendance entry, no total is
        // reduced.
        rzSpecialOverTime.setDelFlag("1");
        rzSpecialOverTime.setUpdateTime(new Date());
        rzSpecialOverTime.setUpdateBy(SecurityUtils.getUsername());
        return rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
    }
}
