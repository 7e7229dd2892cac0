/*
 * Declares overtime-record operations. Update returns a raw count, while insert and delete return
 * an AjaxResult, and one extra query returns RzOverTimeDetail rows selected using an RzOverTime
 * argument.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzOverTime;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;

import java.util.List;

public interface IRzOverTimeService {
    public RzOverTime selectRzOverTimeById(Long id);

    public List<RzOverTime> selectRzOverTimeList(RzOverTime rzOverTime);

    public AjaxResult insertRzOverTime(RzOverTime rzOverTime);

    public int updateRzOverTime(RzOverTime rzOverTime);

    public AjaxResult deleteRzOverTimeById(Long id);

    public List<RzOverTimeDetail> selectRzOverTimeDetailListByUserIdAndMonth(RzOverTime rzOverTime);
}
