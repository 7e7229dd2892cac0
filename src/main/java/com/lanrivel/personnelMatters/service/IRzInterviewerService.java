/*
 * Declares interviewer lookup, filtered listing and three write operations. Each write returns an
 * int affected-row count instead of an AjaxResult.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.personnelMatters.domain.RzInterviewer;

import java.util.List;

public interface IRzInterviewerService {

    public RzInterviewer selectRzInterviewerById(Long id);

    public List<RzInterviewer> selectRzInterviewerList(RzInterviewer rzInterviewer);

    public int insertRzInterviewer(RzInterviewer rzInterviewer);

    public int updateRzInterviewer(RzInterviewer rzInterviewer);

    public int deleteRzInterviewerById(Long id);
}
