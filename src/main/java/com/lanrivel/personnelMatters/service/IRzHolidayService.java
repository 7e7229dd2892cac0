/*
 * Declares holiday operations. Delete takes an id plus an operator name, and like update it
 * returns an int count rather than an AjaxResult.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzHoliday;

import java.util.List;

public interface IRzHolidayService {
    public RzHoliday selectRzHolidayById(Long id);

    public List<RzHoliday> selectRzHolidayList(RzHoliday rzHoliday);

    public AjaxResult insertRzHoliday(RzHoliday rzHoliday);

    public int updateRzHoliday(RzHoliday rzHoliday);

    public int deleteRzHoliday(Long id, String oprName);
}
