/*
 * Maintains holiday dates, the same rows RzBusinessTripDetailServiceImpl reads when it adjusts
 * overDays. Insert refuses when the new holiday, used as a list filter, already matches a row.
 * Delete is soft: it sets delFlag to "1" and saves through updateRzHoliday, which stamps the
 * updater and the time.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.mapper.RzHolidayMapper;
import com.lanrivel.personnelMatters.service.IRzHolidayService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RzHolidayServiceImpl implements IRzHolidayService {
    @Resource
    private RzHolidayMapper rzHolidayMapper;
    @Override
    public RzHoliday selectRzHolidayById(Long id) {
        return rzHolidayMapper.selectRzHolidayById(id);
    }

    @Override
    public List<RzHoliday> selectRzHolidayList(RzHoliday rzHoliday) {
        return rzHolidayMapper.selectRzHolidayList(rzHoliday);
    }

    @Override
    public AjaxResult insertRzHoliday(RzHoliday rzHoliday) {
        // Any existing match for the fields set on the new holiday blocks the insert, with an
        // error and no write.
        List<RzHoliday> list = rzHolidayMapper.selectRzHolidayList(rzHoliday);
        if (StringUtils.isNotNull(list) && list.size() > 0)
            return AjaxResult.error();
        rzHoliday.setCreateTime(DateUtils.getNowDate());
        rzHoliday.setCreateBy(SecurityUtils.getUsername());
        rzHoliday.setDelFlag("0");
        int i = rzHolidayMapper.insertRzHoliday(rzHoliday);
        if (i < 1) return AjaxResult.error();
        return AjaxResult.success();
    }

    @Override
    public int updateRzHoliday(RzHoliday rzHoliday) {
        rzHoliday.setUpdateTime(DateUtils.getNowDate());
        rzHoliday.setUpdateBy(SecurityUtils.getUsername());
        return rzHolidayMapper.updateRzHoliday(rzHoliday);
    }

    @Override
    public int deleteRzHoliday(Long id, String oprName) {
        RzHoliday rzHoliday = rzHolidayMapper.selectRzHolidayById(id);
        // An unknown id returns 0 instead of throwing, which callers can read as zero rows
        // affected.
        if (StringUtils.isNull(rzHoliday)) return 0;
        rzHoliday.setDelFlag("1");
        rzHoliday.setUpdateBy(SecurityUtils.getUsername());
        rzHoliday.setUpdateTime(DateUtils.getNowDate());
        // Saving through updateRzHoliday rather than the mapper stamps the update fields in one
        // place.
        return updateRzHoliday(rzHoliday);
    }
}
