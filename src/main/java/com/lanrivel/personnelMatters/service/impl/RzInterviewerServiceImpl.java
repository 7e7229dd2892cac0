/*
 * Stores interviewer records through RzInterviewerMapper, stamping the creator or updater from
 * SecurityUtils and the current time on each write. New rows always start with ytFlag "否" and
 * delFlag "0", whatever the caller sent. Delete is soft: it reads the row, sets delFlag to "1" and
 * saves it through updateRzInterviewer so the update stamp applies.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.personnelMatters.domain.RzInterviewer;
import com.lanrivel.personnelMatters.mapper.RzInterviewerMapper;
import com.lanrivel.personnelMatters.service.IRzInterviewerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzInterviewerServiceImpl implements IRzInterviewerService {
    @Resource
    private RzInterviewerMapper rzInterviewerMapper;
    @Override
    public RzInterviewer selectRzInterviewerById(Long id) {
        return rzInterviewerMapper.selectRzInterviewerById(id);
    }

    @Override
    public List<RzInterviewer> selectRzInterviewerList(RzInterviewer rzInterviewer) {
        return rzInterviewerMapper.selectRzInterviewerList(rzInterviewer);
    }

    @Override
    public int insertRzInterviewer(RzInterviewer rzInterviewer) {
        // This overwrites any ytFlag the caller supplied, so every new interviewer starts with
        // "否".
        rzInterviewer.setYtFlag("否");
        rzInterviewer.setCreateBy(SecurityUtils.getUsername());
        rzInterviewer.setCreateTime(DateUtils.getNowDate());
        rzInterviewer.setDelFlag("0");
        return rzInterviewerMapper.insertRzInterviewer(rzInterviewer);
    }

    @Override
    public int updateRzInterviewer(RzInterviewer rzInterviewer) {
        rzInterviewer.setUpdateBy(SecurityUtils.getUsername());
        rzInterviewer.setUpdateTime(DateUtils.getNowDate());
        return rzInterviewerMapper.updateRzInterviewer(rzInterviewer);
    }

    @Override
    public int deleteRzInterviewerById(Long id) {
        // A missing id deletes nothing.
        RzInterviewer rzInterviewer = rzInterviewerMapper.selectRzInterviewerById(id);
        if (rzInterviewer == null) {
            return 0;
        }
        rzInterviewer.setDelFlag("1");
        // Routing through updateRzInterviewer records who deleted the row and when, and the
        // resulting row count becomes the return value.
        return updateRzInterviewer(rzInterviewer);
    }
}
