/*
 * Serves monthly abnormal-clock summaries and their details. Listing attaches a department name to
 * each summary through one department lookup per row. Update stamps time and user. Deletion is
 * soft, setting delFlag. Details are found by first resolving the summary for a user and month,
 * then loading the details linked to that summary's id.
 */
package com.lanrivel.attendance.service.impl;

import com.lanrivel.attendance.domain.RzAbnormal;
import com.lanrivel.attendance.domain.RzAbnormalDetail;
import com.lanrivel.attendance.mapper.RzAbnormalDetailMapper;
import com.lanrivel.attendance.mapper.RzAbnormalMapper;
import com.lanrivel.attendance.service.IRzAbnormalService;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.system.mapper.SysDeptMapper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 人员考勤,异常打卡定时任务Service业务层处理
 */
@Service
public class RzAbnormalServiceImpl implements IRzAbnormalService
{
    @Resource
    private RzAbnormalMapper rzAbnormalMapper;
    @Resource
    private SysDeptMapper deptMapper;
    @Resource
    private RzAbnormalDetailMapper rzAbnormalDetailMapper;

    /**
     * 查询人员考勤,异常打卡定时任务
     * 
     * @param id 人员考勤,异常打卡定时任务ID
     * @return 人员考勤,异常打卡定时任务
     */
    @Override
    public RzAbnormal selectRzAbnormalById(Long id)
    {
        return rzAbnormalMapper.selectRzAbnormalById(id);
    }

    /**
     * 查询人员考勤,异常打卡定时任务列表
     * 
     * @param rzAbnormal 人员考勤,异常打卡定时任务
     * @return 人员考勤,异常打卡定时任务
     */
    @Override
    public List<RzAbnormal> selectRzAbnormalList(RzAbnormal rzAbnormal) {
        List<RzAbnormal> res =  rzAbnormalMapper.selectRzAbnormalList(rzAbnormal);
        for (RzAbnormal re : res){
            // This runs one department query per summary. If a department lookup returns null,
            // getDeptName throws NullPointerException.
            re.setDeptName(deptMapper.selectDeptById(re.getDeptId()).getDeptName());
        }
        return res;
    }


    /**
     * 修改人员考勤,异常打卡定时任务
     * 
     * @param rzAbnormal 人员考勤,异常打卡定时任务
     * @return 结果
     */
    @Override
    public int updateRzAbnormal(RzAbnormal rzAbnormal)
    {
        rzAbnormal.setUpdateTime(DateUtils.getNowDate());
        rzAbnormal.setUpdateBy(SecurityUtils.getUsername());
        return rzAbnormalMapper.updateRzAbnormal(rzAbnormal);
    }

    /**
     * 删除人员考勤,异常打卡定时任务
     * 
     * @param id 人员考勤,异常打卡定时任务ID
     * @return 结果
     */
    @Override
    public int deleteRzAbnormalById(Long id)
    {
        // The row is marked deleted with delFlag "1" rather than removed. A missing id throws
        // NullPointerException at the setter.
        RzAbnormal rzAbnormal = rzAbnormalMapper.selectRzAbnormalById(id);
        rzAbnormal.setUpdateTime(DateUtils.getNowDate());
        rzAbnormal.setUpdateBy(SecurityUtils.getUsername());
        rzAbnormal.setDelFlag("1");
        return rzAbnormalMapper.updateRzAbnormal(rzAbnormal);
    }

    /**
     * 根据用户id查看异常考勤详情
     */
    @Override
    public List<RzAbnormalDetail> listAbnormalDetails(RzAbnormal rzAbnormal)
    {
        List<RzAbnormalDetail> res_list = new ArrayList<>();
        // The summary is resolved from the argument's userId and month, and only its id is used
        // afterwards.
        RzAbnormal abnormal = rzAbnormalMapper.selectRzAbnormalByUserId(rzAbnormal.getUserId(),rzAbnormal.getMonth());
        if (abnormal==null){
            // When no summary exists, the result is an empty list, never null.
            return res_list;
        }
        // The details are matched by abnormalId, the link set when the daily job creates each
        // detail.
        res_list = rzAbnormalDetailMapper.selectRzAbnormalDetailByAbnormalId(abnormal.getId());
        return res_list;
    }
}
