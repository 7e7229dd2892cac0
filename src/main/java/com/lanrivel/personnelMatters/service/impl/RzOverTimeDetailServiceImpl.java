/*
 * Records individual overtime entries and keeps two running figures in step with them. The first
 * is the monthly overtime summary row that each entry points to by its overtime id. The second is
 * the attendance statistics row for the same user and month. Each write method changes the entry,
 * then adjusts the summary's total hours, then copies that total into the statistics row. It
 * returns an error result at the first write that affects no rows, and all three steps run inside
 * one transactional method.
 */
package com.lanrivel.personnelMatters.service.impl;

import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.personnelMatters.domain.RzOverTime;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;
import com.lanrivel.personnelMatters.mapper.RzOverTimeDetailMapper;
import com.lanrivel.personnelMatters.mapper.RzOverTimeMapper;
import com.lanrivel.personnelMatters.service.IRzOverTimeDetailService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 加班明细Service业务层处理
 *
 */
@Service
public class RzOverTimeDetailServiceImpl implements IRzOverTimeDetailService {

    @Resource
    private RzOverTimeDetailMapper rzOverTimeDetailMapper;
    @Resource
    private RzOverTimeMapper rzOverTimeMapper;
    /**
     * Statistics rows are found by user id and overtime month, and only their overtime figure is
     * changed here.
     */
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    @Override
    public RzOverTimeDetail selectRzOverTimeDetailById(Long id) {
        return rzOverTimeDetailMapper.selectRzOverTimeDetailById(id);
    }

    @Override
    public List<RzOverTimeDetail> selectRzOverTimeDetailList(RzOverTimeDetail rzOverTimeDetail) {


        // The given entry serves as the query example, and any filtering is done by the mapper.
        return rzOverTimeDetailMapper.selectRzOverTimeDetailList(rzOverTimeDetail);
    }

    @Transactional
    @Override
    public AjaxResult insertRzOverTimeDetail(RzOverTimeDetail rzOverTimeDetail) {
        // A start later than the end is rejected before anything is written; equal times pass and
        // give zero hours.
        if (rzOverTimeDetail.getOverTimeStart().getTime() > rzOverTimeDetail.getOverTimeEnd().getTime()) {
            return AjaxResult.error();
        }
        //结束时间减开始时间，按整小时计
        Long hours = (rzOverTimeDetail.getOverTimeEnd().getTime() - rzOverTimeDetail.getOverTimeStart().getTime())
                / 1000 / 60 / 60;
        // The division truncates to whole hours. For 09:00 to 11:45 the gap is 9,900,000 ms; /1000
        // = 9900 s, /60 = 165 min, /60 = 2, so the extra 45 minutes are dropped.
        rzOverTimeDetail.setOverTimeHours(BigDecimal.valueOf(hours));

        rzOverTimeDetail.setCreateTime(DateUtils.getNowDate());
        rzOverTimeDetail.setCreateBy(SecurityUtils.getUsername());
        // New entries start with delete flag "0", and deletion later sets it to "1" instead of
        // removing the row.
        rzOverTimeDetail.setDelFlag("0");

        int i = rzOverTimeDetailMapper.insertRzOverTimeDetail(rzOverTimeDetail);
        if (i < 1) {
            return AjaxResult.error();
        }

        // The summary row is read after the entry is stored, and its total grows by the same
        // truncated hours, e.g. 10 + 2 = 12.
        RzOverTime rzOverTime = rzOverTimeMapper.selectRzOverTimeById(rzOverTimeDetail.getOverTimeId());
        rzOverTime.setOverHours(rzOverTime.getOverHours().add(BigDecimal.valueOf(hours)));
        i = rzOverTimeMapper.updateRzOverTime(rzOverTime);
        if (i < 1) {
            return AjaxResult.error();
        }

        // The statistics figure is overwritten with the summary total rather than incremented, so
        // after a successful call it matches the summary for that user and month.
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzOverTime.getUserId(), rzOverTime.getOverTimeMonth());
        rzAttendanceStatistical.setWorkOvertimeNumber(rzOverTime.getOverHours());

        i = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        if (i < 1) {
            return AjaxResult.error();
        }


        return AjaxResult.success();
    }

    @Transactional
    @Override
    public AjaxResult updateRzOverTimeDetail(RzOverTimeDetail rzOverTimeDetail) {
        // The stored entry is read before the update so that its old hours can be taken out of the
        // summary total afterwards.
        RzOverTimeDetail older=rzOverTimeDetailMapper.selectRzOverTimeDetailById(rzOverTimeDetail.getId());
        if (rzOverTimeDetail.getOverTimeStart().getTime() > rzOverTimeDetail.getOverTimeEnd().getTime()) {
            return AjaxResult.error();
        }
        //结束时间减开始时间，按整小时计
        Long hours = (rzOverTimeDetail.getOverTimeEnd().getTime() - rzOverTimeDetail.getOverTimeStart().getTime())
                / 1000 / 60 / 60;
        rzOverTimeDetail.setOverTimeHours(BigDecimal.valueOf(hours));
        rzOverTimeDetail.setUpdateTime(DateUtils.getNowDate());
        rzOverTimeDetail.setUpdateBy(SecurityUtils.getUsername());

        int i = rzOverTimeDetailMapper.updateRzOverTimeDetail(rzOverTimeDetail);
        if (i < 1) {
            return AjaxResult.error();
        }

       // The summary gets the difference between new and old hours: a total of 10 with an old
       // entry of 3 and a new entry of 5 gives 10 + 5 − 3 = 12. The summary is found by the
       // overtime id on the incoming object, not on the stored entry.
       RzOverTime rzOverTime= rzOverTimeMapper.selectRzOverTimeById(rzOverTimeDetail.getOverTimeId());
        rzOverTime.setOverHours(rzOverTime.getOverHours().add(BigDecimal.valueOf(hours)).subtract(older.getOverTimeHours()));
        i=rzOverTimeMapper.updateRzOverTime(rzOverTime);
        if(i<1){
            return AjaxResult.error();
        }
        // As on insert, the statistics figure is replaced by the recomputed summary total.
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzOverTime.getUserId(), rzOverTime.getOverTimeMonth());
        rzAttendanceStatistical.setWorkOvertimeNumber(rzOverTime.getOverHours());

        i = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        if (i < 1) {
            return AjaxResult.error();
        }

        return AjaxResult.success();
    }

    @Transactional
    @Override
    public AjaxResult deleteRzOverTimeDetailById(Long id) {
        // Deletion is soft: the entry is kept and written back through the normal update with
        // delete flag "1".
        RzOverTimeDetail rzOverTimeDetail=rzOverTimeDetailMapper.selectRzOverTimeDetailById(id);
        rzOverTimeDetail.setDelFlag("1");
        int i = rzOverTimeDetailMapper.updateRzOverTimeDetail(rzOverTimeDetail);
        if(i<1){
            return AjaxResult.error();
        }
        // The entry's stored hours are subtracted from its summary, and then the statistics figure
        // is reset to the new total.
        RzOverTime rzOverTime=rzOverTimeMapper.selectRzOverTimeById(rzOverTimeDetail.getOverTimeId());
        rzOverTime.setOverHours(rzOverTime.getOverHours().subtract(rzOverTimeDetail.getOverTimeHours()));
        i=rzOverTimeMapper.updateRzOverTime(rzOverTime);
        if(i<1){
            return AjaxResult.error();
        }
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzOverTime.getUserId(), rzOverTime.getOverTimeMonth());
        rzAttendanceStatistical.setWorkOvertimeNumber(rzOverTime.getOverHours());

        i = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
        if (i < 1) {
            return AjaxResult.error();
        }

        return AjaxResult.success();
    }

}
