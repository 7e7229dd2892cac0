/*
 * Serves a face-recognition time clock with two calls: returnMessage answers a pre-check with the
 * button mask the terminal should show, and recordFace stores the punch that follows and updates
 * attendance, overtime and statistics rows. Both read user_id and sn from the request JSON and
 * branch on whether sn equals the overtime device code. That device keeps its own
 * special-attendance and special-overtime rows. All other devices insert a punch detail row, then
 * update the day's attendance row or the monthly overtime rows, and add the result into the
 * statistics row, which recordFace fetches but never creates. Replies are JSON text with Result 0
 * on success and 1 on failure.
 */
package com.lanrivel.attendance.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.domain.RzAttendanceDetail;
import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.domain.RzSpecialAttendance;
import com.lanrivel.attendance.domain.RzSpecialOverTime;
import com.lanrivel.attendance.domain.vo.RzAttendanceData;
import com.lanrivel.attendance.domain.vo.RzAttendanceVo;
import com.lanrivel.attendance.mapper.RzAttendanceDetailMapper;
import com.lanrivel.attendance.mapper.RzAttendanceMapper;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.attendance.mapper.RzSpecialAttendanceMapper;
import com.lanrivel.attendance.mapper.RzSpecialOverTimeMapper;
import com.lanrivel.attendance.service.PunchTheClockService;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.equipment.constant.Constants;
import com.lanrivel.equipment.domain.EqImages;
import com.lanrivel.equipment.mapper.EqImagesMapper;
import com.lanrivel.personnelMatters.domain.EqOverStaff;
import com.lanrivel.personnelMatters.domain.RzOverTime;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;
import com.lanrivel.personnelMatters.domain.SpecialOverTime;
import com.lanrivel.personnelMatters.mapper.BsOverTimeMapper;
import com.lanrivel.personnelMatters.mapper.EqOverStaffMapper;
import com.lanrivel.personnelMatters.mapper.RzOverTimeDetailMapper;
import com.lanrivel.personnelMatters.mapper.RzOverTimeMapper;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.mapper.SysStaffDetailMapper;
import com.lanrivel.system.mapper.SysStaffMapper;
import com.lanrivel.utils.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Holds no state beyond the injected mappers, so the two entry points share nothing between calls
 * except what they read from the database.
 */
@Service
public class PunchTheClockServiceImpl implements PunchTheClockService {

    @Resource
    private EqImagesMapper eqImagesMapper;

    @Resource
    private RzAttendanceMapper rzAttendanceMapper;

    @Resource
    private RzAttendanceDetailMapper rzAttendanceDetailMapper;

    @Resource
    private SysStaffMapper sysStaffMapper;

    @Resource
    private SysStaffDetailMapper sysStaffDetailMapper;

    @Resource
    private RzOverTimeDetailMapper rzOverTimeDetailMapper;

    @Resource
    private RzOverTimeMapper rzOverTimeMapper;

    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;

    @Resource
    private RzSpecialAttendanceMapper rzSpecialAttendanceMapper;

    /**
     * Roster of staff allowed to punch on the overtime device; returnMessage refuses anyone
     * without a row here.
     */
    @Resource
    private EqOverStaffMapper eqOverStaffMapper;

    /**
     * Used only to read the overtime window (workStart and workEnd times of day) when an
     * overtime-device clock-out is scored.
     */
    @Resource
    private BsOverTimeMapper bsOverTimeMapper;

    @Resource
    private RzSpecialOverTimeMapper rzSpecialOverTimeMapper;


    /**
     * Chooses the reply by checking, in order, the device, the staff and the last punch, and
     * returns at the first refusal. Every refusal sends the same mask string, and every pass sends
     * one of two masks depending on whether a punch is still open. Long.valueOf throws
     * NumberFormatException when user_id is missing or not numeric, so such a request gets no JSON
     * reply.
     */
    @Override
    public String returnMessage(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        String userId = jsonObject.getString("user_id");
        String message = "";
        RzAttendanceVo cardV = new RzAttendanceVo();
        RzAttendanceData cardD = new RzAttendanceData();

        String sn = jsonObject.getString("sn");
        // Every branch inside this block returns, so the staff and face-image checks below never
        // run for the overtime device.
        if(Constants.EQ_DEVICE_OVER_TIME_CODE.equals(sn)){
            boolean flag = DateUtil.isDayOfWeek(new Date(), Calendar.SUNDAY);
            if(flag){
                cardV.setResult(1);
                // On refusals Msg holds JSON text itself, so the serialised reply carries an
                // escaped nested object inside the Msg string.
                cardV.setMsg("{\"Result\":1,\"Msg\":\"周日不能打卡\"}");
                cardD.setButton("000000000");
                cardV.setContent(cardD);
                message = JSONObject.toJSONString(cardV);
                return message;
            }
            EqOverStaff eqOverStaff = eqOverStaffMapper.selectEqOverStaffByUserId(Long.valueOf(userId));
            if(StringUtils.isNull(eqOverStaff)){
                cardV.setResult(1);
                cardV.setMsg("{\"Result\":1,\"Msg\":\"验证失败,未设置考勤权限\"}");
                cardD.setButton("000000000");
                cardV.setContent(cardD);
                message = JSONObject.toJSONString(cardV);
                return message;
            }

            // recordFace inserts a special attendance row when button 4 is pressed on this device,
            // so a row dated today means an overtime clock-in is already open and the second mask
            // is sent.
            RzSpecialAttendance rzSpecialAttendance = rzSpecialAttendanceMapper.selectRzSpecialAttendanceByuserIdAndDate(Long.valueOf(userId),new Date());
            if(StringUtils.isNull(rzSpecialAttendance)){
                cardV.setResult(0);
                cardV.setMsg("验证通过");
                cardD.setButton("111100000");
                cardV.setContent(cardD);
                message = JSONObject.toJSONString(cardV);
            }else{
                cardV.setResult(0);
                cardV.setMsg("验证通过");
                cardD.setButton("000011000");
                cardV.setContent(cardD);
                message = JSONObject.toJSONString(cardV);
            }
            return message;
        }
        // Ordinary devices need both a staff record and a registered face image before any button
        // is offered.
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(Long.valueOf(userId));
        if(StringUtils.isNull(sysStaff)){
            cardV.setResult(1);
            cardV.setMsg("{\"Result\":1,\"Msg\":\"验证失败,未设置考勤权限\"}");
            cardD.setButton("000000000");
            cardV.setContent(cardD);
            message = JSONObject.toJSONString(cardV);
            return message;
        }
        EqImages userImg = eqImagesMapper.selectEqImagesByStaffId(Long.valueOf(userId));
        if(StringUtils.isNull(userImg)){
            cardV.setResult(1);
            cardV.setMsg("{\"Result\":1,\"Msg\":\"验证失败,未设置考勤权限\"}");
            cardD.setButton("000000000");
            cardV.setContent(cardD);
            message = JSONObject.toJSONString(cardV);
            return message;
        }
        // No earlier punch, or a last punch labelled clock-out (下班卡) or revoke (撤销), means no
        // shift is open and the start mask is sent. Any other last label, such as a shift start or
        // overtime, gets the other mask.
        RzAttendanceDetail rzAttendanceDetail = rzAttendanceDetailMapper.selectLastRzAttendanceDetail(Long.valueOf(userId));
        if(StringUtils.isNull(rzAttendanceDetail)||"下班卡".equals(rzAttendanceDetail.getButtonType())||"撤销".equals(rzAttendanceDetail.getButtonType())){
            cardV.setResult(0);
            cardV.setMsg("验证通过");
            cardD.setButton("111100000");
            cardV.setContent(cardD);
            message = JSONObject.toJSONString(cardV);
        }else{
            cardV.setResult(0);
            cardV.setMsg("验证通过");
            cardD.setButton("000011000");
            cardV.setContent(cardD);
            message = JSONObject.toJSONString(cardV);
        }
        return message;
    }

    /**
     * Unchecked exceptions roll the whole punch back. The failure strings returned after an insert
     * end the method normally, so writes made before them stay committed. Only the catch in the
     * overtime-device clock-out marks rollback by hand.
     */
    @Transactional
    @Override
    public String recordFace(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        String userId = jsonObject.getString("user_id");
        String sn = jsonObject.getString("sn");
        // SimpleDateFormat keeps mutable parse state, so each call builds its own pair: one for
        // full timestamps and one for the date part used to build same-day cut-off times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // recog_time must match yyyy-MM-dd HH:mm:ss. A parse failure answers with failure
            // before anything is written.
            date = sdf.parse(jsonObject.getString("recog_time"));
        }catch (Exception e){
            e.printStackTrace();
            return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
        }
        String rules = "";
        String button = jsonObject.getString("button");
        // Maps the terminal's button code to the label stored on the punch detail and attendance
        // rows. Any code other than 1 to 5, including 6, becomes the revoke label.
        switch(button) {
            case "1":
                rules="上班卡（单班制）";
                break;
            case "2":
                rules="上班卡（双班制）";
                break;
            case "3":
                rules="上班卡（三班制）";
                break;
            case "4":
                rules="加班卡";
                break;
            case "5":
                rules="下班卡";
                break;
            default:
                rules="撤销";
                break;
        }
        if(Constants.EQ_DEVICE_OVER_TIME_CODE.equals(sn)){
            RzSpecialAttendance rzSpecialAttendance = null;
            SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(Long.valueOf(userId));
            // On the overtime device, shift starts and revoke are refused. Button 4 opens a
            // session, and every other code, 5 included, is handled as a clock-out.
            if("1".equals(button)||"2".equals(button)||"3".equals(button)||"6".equals(button)){
                return "{\"Result\":1,\"Msg\":\"无效打卡\"}";
            } else if ("4".equals(button)) {
                // Opening a session records the punch time as both the attendance date and the
                // start time. There is one such row per clock-in.
                rzSpecialAttendance = new RzSpecialAttendance();
                rzSpecialAttendance.setAttendanceDate(date);
                rzSpecialAttendance.setStaffId(Long.valueOf(userId));
                rzSpecialAttendance.setName(sysStaff.getName());
                rzSpecialAttendance.setWorkStartTime(date);
                rzSpecialAttendance.setDeptId(sysStaff.getDeptId());
                rzSpecialAttendance.setDelFlag("0");
                rzSpecialAttendance.setCreateBy("admin");
                rzSpecialAttendance.setCreateTime(new Date());
                rzSpecialAttendanceMapper.insertRzSpecialAttendance(rzSpecialAttendance);

                // A special overtime row is created only when none exists for this user and date,
                // so repeated clock-ins on one day share a single row.
                RzSpecialOverTime rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
                if(StringUtils.isNull(rzSpecialOverTime)){
                    rzSpecialOverTime = new RzSpecialOverTime();
                    rzSpecialOverTime.setUserId(Long.valueOf(userId));
                    rzSpecialOverTime.setName(sysStaff.getName());
                    rzSpecialOverTime.setDeptId(sysStaff.getDeptId());
                    rzSpecialOverTime.setDelFlag("0");
                    rzSpecialOverTime.setOverDate(date);
                    rzSpecialOverTime.setCreateTime(new Date());
                    rzSpecialOverTime.setCreateBy("admin");
                    rzSpecialOverTimeMapper.insertRzSpecialOverTime(rzSpecialOverTime);
                }

                return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
            } else {
               // The clock-out looks up the open row by the punch's date, so it expects the
               // clock-in to have been made on the same date.
               rzSpecialAttendance = rzSpecialAttendanceMapper.selectRzSpecialAttendanceByuserIdAndDate(Long.valueOf(userId),date);
                rzSpecialAttendance.setWorkEndTime(date);
                SpecialOverTime specialOverTime = bsOverTimeMapper.selectSpecialOverTime();
                try {
                    // The window start is built on the clock-in's date and the window end on the
                    // clock-out's date, each from the configured time of day.
                    Date overDate_s = sdf.parse(sdfd.format(rzSpecialAttendance.getWorkStartTime()) + " " + specialOverTime.getWorkStart());
                    Date overDate_e = sdf.parse(sdfd.format(date) + " " + specialOverTime.getWorkEnd());
                    Long minutes = 0l;
                    // Minutes are the overlap of the worked span with the window. With a window of
                    // 18:00–21:00, clock-in 17:50 and clock-out 21:10, the first branch gives the
                    // whole window, 180 minutes. Clock-in 18:30 and clock-out 20:40 take the
                    // second branch and give 130 minutes.
                    if(overDate_s.after(rzSpecialAttendance.getWorkStartTime())&&overDate_e.before(date)){
                        minutes = (overDate_e.getTime() - overDate_s.getTime()) / 1000 / 60;
                    }else if (overDate_s.before(rzSpecialAttendance.getWorkStartTime())&&overDate_e.after(date)){
                        minutes = (date.getTime() - rzSpecialAttendance.getWorkStartTime().getTime()) / 1000 / 60;
                    }else if(overDate_e.after(date)){
                        minutes = (date.getTime() - overDate_s.getTime()) / 1000 / 60;
                    }else {
                        minutes = (overDate_e.getTime() - rzSpecialAttendance.getWorkStartTime().getTime()) / 1000 / 60;
                    }
                    // Credit comes in steps, with no one-hour step: 180 minutes or more gives 3
                    // hours, 120 to 179 gives 2, and anything shorter gives 0.
                    if(minutes>=180){
                        rzSpecialAttendance.setWorkHours(new BigDecimal(3));
                    }else if(minutes>=120){
                        rzSpecialAttendance.setWorkHours(new BigDecimal(2));
                    }else{
                        rzSpecialAttendance.setWorkHours(new BigDecimal(0));
                    }
                    rzSpecialAttendanceMapper.updateRzSpecialAttendance(rzSpecialAttendance);
                    RzSpecialOverTime rzSpecialOverTime = rzSpecialOverTimeMapper.selectRzSpecialOverTimeByUserIdAndDate(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
                    // The credited hours are added onto the special overtime row's sickHours and
                    // onto the statistics row's overTimeHours. A null overTimeHours is first
                    // treated as 0.
                    rzSpecialOverTime.setSickHours(rzSpecialOverTime.getSickHours().add(rzSpecialAttendance.getWorkHours()));
                    rzSpecialOverTimeMapper.updateRzSpecialOverTime(rzSpecialOverTime);
                    RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(rzSpecialAttendance.getStaffId(),rzSpecialAttendance.getAttendanceDate());
                    if(StringUtils.isNull(rzAttendanceStatistical.getOverTimeHours())){
                        rzAttendanceStatistical.setOverTimeHours(new BigDecimal(0));
                    }
                    rzAttendanceStatistical.setOverTimeHours(rzAttendanceStatistical.getOverTimeHours().add(rzSpecialAttendance.getWorkHours()));
                    rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
                    return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
                }catch (Exception e){
                    e.printStackTrace();
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
            }
        }
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(Long.valueOf(userId));
        if(sysStaff==null){
            return "{\"Result\":1,\"Msg\":\"验证失败,未设置考勤权限\"}";
        }
        // The face-image row is read only later, where its hours value sets the full credit for a
        // three-shift day.
        EqImages eqImages = eqImagesMapper.selectEqImagesByStaffId(Long.valueOf(userId));
        RzAttendanceDetail attendanceDetail = new RzAttendanceDetail();
        attendanceDetail.setButtonType(rules);
        attendanceDetail.setName(sysStaff.getName());
        attendanceDetail.setDateTime(date);
        attendanceDetail.setDelFlag("0");
        attendanceDetail.setStaffId(Long.valueOf(userId));
        attendanceDetail.setEquipmentCode(sn);
        attendanceDetail.setCreateTime(new Date());
        // Every accepted punch from an ordinary device is stored as a detail row first, overtime
        // and revoke included. The steps below act on the attendance and overtime tables.
        int i = rzAttendanceDetailMapper.insertRzAttendanceDetail(attendanceDetail);
        if(i<1){
            return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
        }
        //----------------------------加班卡--------------------------
            RzOverTime rzOverTime = null;
            RzOverTimeDetail rzOverTimeDetail = null;
            // An overtime start needs a monthly overtime header for the user. A missing one is
            // created with 0.0 hours, and a detail row holding only the start time is linked to it
            // by the header id.
            if ("4".equals(button)){
                rzOverTime = rzOverTimeMapper.selectRzOverTimeByUserIdAndMonth(Long.valueOf(userId),date);
                if(rzOverTime==null){
                    rzOverTime = new RzOverTime();
                    rzOverTime.setUserId(Long.valueOf(userId));
                    rzOverTime.setOverHours(new BigDecimal("0.0"));
                    rzOverTime.setDeptId(sysStaff.getDeptId());
                    rzOverTime.setName(sysStaff.getName());
                    rzOverTime.setOverTimeMonth(date);
                    rzOverTime.setDelFlag("0");
                    rzOverTime.setCreateBy("admin");
                    rzOverTime.setCreateTime(DateUtils.getNowDate());
                    i = rzOverTimeMapper.insertRzOverTime(rzOverTime);
                    if(i<1){
                        return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                    }
                }
                rzOverTimeDetail = new RzOverTimeDetail();
                rzOverTimeDetail.setOverTimeId(rzOverTime.getId());
                rzOverTimeDetail.setOverTimeStart(date);
                rzOverTimeDetail.setName(sysStaff.getName());
                rzOverTimeDetail.setDelFlag("0");
                rzOverTimeDetail.setCreateBy("admin");
                rzOverTimeDetail.setCreateTime(DateUtils.getNowDate());
                i = rzOverTimeDetailMapper.insertRzOverTimeDetail(rzOverTimeDetail);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
            }
        //----------------------------加班卡--------------------------
            RzAttendance attendance = rzAttendanceMapper.queryNowDayAttendanceByStaffIdAndDate(Long.valueOf(userId), date);
            // Revoke clears the day's shift label. The revoke punch itself was already stored as a
            // detail row above.
            if("6".equals(button)){
                attendance.setRules("");
                i = rzAttendanceMapper.updateRzAttendance(attendance);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
            }
            // A repeated start punch on the same day replaces the shift label but keeps the first
            // start time, so lateness and credit are measured from the earliest start.
            if("1".equals(button) || "2".equals(button) ||"3".equals(button)){
                if(StringUtils.isNotNull(attendance.getWorkStartTime())){
                    attendance.setRules(rules);
                }else{
                    attendance.setRules(rules);
                    attendance.setWorkStartTime(date);
                }
                try {
                    // Each label's condition is grouped by && because && binds tighter than ||.
                    // The late flag is set for single shift after 08:30; for two-shift after 08:30
                    // before noon, or after 17:00 before 21:00; for three-shift after 08:30 before
                    // noon, or after 20:30. A two-shift punch at 09:10 is flagged, and one at
                    // 16:55 is not.
                    Date db_pre =  sdf.parse(sdfd.format(date)+" 08:30:00");
                    Date sb_pre =  sdf.parse(sdfd.format(date)+" 17:00:00");
                    Date sbz_pre =  sdf.parse(sdfd.format(date)+" 20:30:00");
                    if("上班卡（单班制）".equals(rules)&&date.after(db_pre)
                            ||"上班卡（双班制）".equals(rules)&&((date.after(db_pre)&&date.getHours()<12)||(date.after(sb_pre)&&date.getHours()<21))
                            ||"上班卡（三班制）".equals(rules)&&((date.after(db_pre)&&date.getHours()<12)||(date.after(sbz_pre)&&date.getHours()<24))){
                        attendance.setYcsFlag("1");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                i = rzAttendanceMapper.updateRzAttendance(attendance);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
            }


            // Button 5 and any unmatched code other than 6 arrive here as a clock-out. The label
            // of the detail row read back decides whether an overtime session or a shift is being
            // closed.
            RzAttendanceDetail rzAttendanceDetail = rzAttendanceDetailMapper.selectRzAttendanceDetailByStaffId(Long.valueOf(userId));
            if("加班卡".equals(rzAttendanceDetail.getButtonType())){
                rzOverTime = rzOverTimeMapper.selectRzOverTimeByUserIdAndMonth(Long.valueOf(userId),rzAttendanceDetail.getDateTime());
                // The open overtime detail is found by its header id and its start time, which is
                // taken from the detail row's timestamp.
                rzOverTimeDetail = rzOverTimeDetailMapper.queryRzOverTimeDetailByDateAndOverId(rzOverTime.getId(),rzAttendanceDetail.getDateTime());
                rzOverTimeDetail.setOverTimeEnd(date);
                // The long division runs before the value becomes a double, so hours are whole: 3
                // h 50 min gives 3. Anything over 4 is capped at 4.
                double hours = (rzOverTimeDetail.getOverTimeEnd().getTime() - rzOverTimeDetail.getOverTimeStart().getTime()) / 1000 / 60 / 60;
                if(hours>4){
                    rzOverTimeDetail.setOverTimeHours(BigDecimal.valueOf(4l));
                }else{
                    rzOverTimeDetail.setOverTimeHours(BigDecimal.valueOf(hours));
                }
                i = rzOverTimeDetailMapper.updateRzOverTimeDetail(rzOverTimeDetail);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                // The monthly total grows by this session's hours, and the statistics row for the
                // header's month is then set to that running total rather than incremented.
                rzOverTime.setOverHours(rzOverTime.getOverHours().add(rzOverTimeDetail.getOverTimeHours()));
                i = rzOverTimeMapper.updateRzOverTime(rzOverTime);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(Long.valueOf(userId),rzOverTime.getOverTimeMonth());
                rzAttendanceStatistical.setWorkOvertimeNumber(rzOverTime.getOverHours());
                i = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
            }else{
                BigDecimal res = new BigDecimal("0.0");
                // Unlike the overtime branch, this division uses 1000d, so hours keep their
                // fraction: 7 h 45 min gives 7.75.
                double hours= (date.getTime() - rzAttendanceDetail.getDateTime().getTime()) / 1000d / 60 / 60;
                // If the punch date's row has no start time, as when the clock-in fell on an
                // earlier date, the staff's latest attendance row is used instead, and its shift
                // label sets the credit.
                if(StringUtils.isNull(attendance.getWorkStartTime())){
                    attendance = rzAttendanceMapper.selectLastRzAttendanceByStaffId(Long.valueOf(userId));
                    if("上班卡（三班制）".equals(attendance.getRules())){
                        // For three-shift, credit is the face-image hours once worked time reaches
                        // that value minus one, otherwise 6 from 5 hours, otherwise 0. With image
                        // hours 8, a span of 7.2 gives 8 and 5.5 gives 6. A night is counted when
                        // the span exceeds 8 h and the start hour is 19 or later.
                        if(hours>=eqImages.getHours().longValue()-1){
                            res = eqImages.getHours();
                        }else if(hours>=5){
                            res = new BigDecimal(6);
                        }
                        if(hours>8&&attendance.getWorkStartTime().getHours()>18){
                            attendance.setNightNumber(1);
                        }
                    }else if("上班卡（双班制）".equals(attendance.getRules())){
                        // For two-shift, 7.5 h or more credits 8 and 3.5 h or more credits 4. A
                        // middle shift is counted when the span exceeds 6.5 h and the start hour
                        // is 16 or later.
                        if(hours>=7.5){
                            res = new BigDecimal("8");
                        }else if (hours>=3.5){
                            res = new BigDecimal(4);
                        }
                        if(hours>6.5&&attendance.getWorkStartTime().getHours()>15){
                            attendance.setMiddleShiftNumber(1);
                        }
                    }else{
                        // Any other label, single shift or a label cleared by revoke, credits 8
                        // from 8 h and 4 from 3 h.
                        if(hours>=8){
                            res = new BigDecimal("8");
                        }else if(hours>=3){
                            res = new BigDecimal(4);
                        }
                    }
                }else{
                    try {
                        // Full credit needs a start no more than an hour after 08:30 and an end no
                        // more than an hour before 17:30. Earlier starts and later ends always
                        // pass because the differences are negative. Single shift from 09:00 to
                        // 17:00 gives 8.0 hours and credits 8.0. Starting at 10:00 fails the test
                        // and credits 4.
                        if("上班卡（单班制）".equals(rzAttendanceDetail.getButtonType())){
                            if(attendance.getWorkStartTime().getTime()-sdf.parse(sdfd.format(date)+" 08:30:00").getTime() <= 60*60*1000
                                    &&sdf.parse(sdfd.format(date)+" 17:30:00").getTime()-date.getTime() <= 60*60*1000){
                                if(hours>=8){
                                    res = new BigDecimal("8.0");
                                }else if(hours>=4){
                                    res = new BigDecimal(4);
                                }
                            }else if(hours>=3){
                                res = new BigDecimal("4");
                            }
                        }else if("上班卡（双班制）".equals(rzAttendanceDetail.getButtonType())){
                            if(attendance.getWorkStartTime().getTime()-sdf.parse(sdfd.format(date)+" 08:30:00").getTime() <= 60*60*1000
                                    &&sdf.parse(sdfd.format(date)+" 17:30:00").getTime()-date.getTime() <= 60*60*1000){
                                if(hours>=8){
                                    res = new BigDecimal("8.0");
                                }else if(hours>=4){
                                    res = new BigDecimal(4);
                                }
                            }else if(hours>=4){
                                res = new BigDecimal("4");
                            }
                        }else if("上班卡（三班制）".equals(rzAttendanceDetail.getButtonType())){
                            // The three-shift end cut-off is 20:30 instead of 17:30, and full
                            // credit again follows the face-image hours.
                            if(attendance.getWorkStartTime().getTime()-sdf.parse(sdfd.format(date)+" 08:30:00").getTime() <= 60*60*1000
                                    &&sdf.parse(sdfd.format(date)+" 20:30:00").getTime()-date.getTime() <= 60*60*1000){
                                if(hours>=eqImages.getHours().longValue()-1){
                                    res = eqImages.getHours();
                                }else if(hours>=5){
                                    res = new BigDecimal(6);
                                }
                            }else if(hours>=5){
                                res = new BigDecimal("6");
                            }
                        }
                    }catch (Exception e){}
                }
                // The early-leave flag is set for single shift before 17:30. For two-shift it is
                // set between 08:30 and 17:00, or when the start hour is 16 or later and the punch
                // is before 01:30 on the day after the start. For three-shift it is set before
                // 20:30 with the punch hour 15 or later, or before 08:30. A two-shift start at
                // 16:30 ending at 00:50 the next day is flagged.
                try {
                    Date db_pre =  sdf.parse(sdfd.format(date)+" 08:30:00");
                    Date sb_pre =  sdf.parse(sdfd.format(date)+" 17:00:00");
                    Date db_pre_2 =  sdf.parse(sdfd.format(date)+" 17:30:00");
                    Date sbz_pre =  sdf.parse(sdfd.format(date)+" 20:30:00");
                    Date sbz_pre_2 =  sdf.parse(sdfd.format(DateUtils.addDays(attendance.getWorkStartTime(), 1))+" 01:30:00");
                    if(("上班卡（单班制）".equals(rzAttendanceDetail.getButtonType()))&&date.before(db_pre_2)
                        ||"上班卡（双班制）".equals(rzAttendanceDetail.getButtonType())&&((date.before(sb_pre)&&date.after(db_pre))||(date.before(sbz_pre_2)&&attendance.getWorkStartTime().getHours()>15))
                        ||"上班卡（三班制）".equals(rzAttendanceDetail.getButtonType())&&((date.before(sbz_pre)&&date.getHours()>14)||date.before(db_pre))){
                        attendance.setYcxFlag("1");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The credit is stored even when it is 0, and it is added in full to the
                // statistics row's realAttendance.
                attendance.setWorkEndTime(date);
                attendance.setWorkSum(res);
                i = rzAttendanceMapper.updateRzAttendance(attendance);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                // The statistics row is chosen by the attendance row's own date, so a shift closed
                // after midnight is credited to the row that held its start.
                RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(Long.valueOf(userId),attendance.getAttendanceDate());
                rzAttendanceStatistical.setRealAttendance(rzAttendanceStatistical.getRealAttendance().add(attendance.getWorkSum()));
                i = rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);
                if(i<1){
                    return "{\"Result\":1,\"Msg\":\"打卡失败\"}";
                }
                return "{\"Result\":0,\"Msg\":\"打卡成功\"}";
            }


    }
}
