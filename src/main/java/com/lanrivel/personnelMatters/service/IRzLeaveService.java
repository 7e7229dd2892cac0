/*
 * Declares leave-record operations. Delete needs an operator name alongside the id, and
 * listLeaveDetails returns RzLeaveDetail rows chosen using an RzLeave argument as input.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzLeave;
import com.lanrivel.personnelMatters.domain.RzLeaveDetail;

import java.util.List;

public interface IRzLeaveService {
    public RzLeave selectRzLeaveById(Long id);

    public List<RzLeave> selectRzLeaveList(RzLeave rzLeave);

    public AjaxResult insertRzLeave(RzLeave rzLeave);

    public AjaxResult updateRzLeave(RzLeave rzLeave);

    public AjaxResult deleteRzLeave(Long id, String oprName);

    public List<RzLeaveDetail> listLeaveDetails(RzLeave rzLeave);
}
