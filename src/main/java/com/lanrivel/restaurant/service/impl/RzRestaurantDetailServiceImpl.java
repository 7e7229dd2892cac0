/*
 * Records meal check-ins sent by the check-in device and lists check-in records.
 * insertRzRestaurantDetail first checks the clock hour against the meal windows. It then parses
 * the JSON body and confirms the id belongs to a staff member or a face-image record. It refuses a
 * second check-in for the same meal within three hours, then writes a detail row and increments
 * the matching meal counter on that user's statistics row. flushData derives the current meal from
 * the hour and queries the same detail mapper for today's records of that meal.
 */
package com.lanrivel.restaurant.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.restaurant.domain.RzRestaurantDetail;
import com.lanrivel.restaurant.domain.RzRestaurantImages;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.domain.vo.RestaurantData;
import com.lanrivel.restaurant.domain.vo.RestaurantVo;
import com.lanrivel.restaurant.mapper.RzRestaurantDetailMapper;
import com.lanrivel.restaurant.mapper.RzRestaurantImagesMapper;
import com.lanrivel.restaurant.mapper.RzRestaurantStatisticsMapper;
import com.lanrivel.restaurant.service.IRzRestaurantDetailService;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.mapper.SysStaffMapper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 用户打卡流水记录Service业务层处理
 */
@Service
public class RzRestaurantDetailServiceImpl implements IRzRestaurantDetailService {
    @Resource
    private RzRestaurantDetailMapper rzRestaurantDetailMapper;
    @Resource
    private SysStaffMapper sysStaffMapper;
    @Resource
    private RzRestaurantStatisticsMapper rzRestaurantStatisticsMapper;
    @Resource
    private RzRestaurantImagesMapper rzRestaurantImagesMapper;

    /**
     * @Description: 查询用户打卡流水记录列表
     * @Param: [rzRestaurantDetail]
     * @return: java.util.List<com.lanrivel.restaurant.domain.RzRestaurantDetail>
     **/
    @Override
    public List<RzRestaurantDetail> selectRzRestaurantDetailList(RzRestaurantDetail rzRestaurantDetail) {
        // The filter entity goes straight to the mapper; flushData reuses this same query with
        // only the sign and date set.
        return rzRestaurantDetailMapper.selectRzRestaurantDetailList(rzRestaurantDetail);
    }

    /**
     * @Description: 就餐打卡
     * @Param: [content]
     * @return: java.lang.String
     **/
    @Override
    public String insertRzRestaurantDetail(String content) {
        // Every return path serialises this RestaurantVo to JSON; Result 0 means recorded, 1 a
        // duplicate, and 2 a rejection or failed write.
        RestaurantVo restaurantVo = new RestaurantVo();
        // Filled only on success, where it reports a count of one.
        RestaurantData restaurantData = new RestaurantData();

        Calendar calendar = Calendar.getInstance();
        // Hour of day, 0 to 23, in the server's default time zone.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Accepted hours are 7 to 8 for breakfast, 11 to 13 for lunch and 18 to 20 for supper; a
        // check-in at 9:15 or 14:05 is refused here before the body is even parsed.
        if (hour != 7 && hour != 8 && hour != 11 && hour != 12 && hour != 13 && hour != 18 && hour != 19 && hour != 20) {
            //打卡时间不正确
            restaurantVo.setResult(2);
            restaurantVo.setMsg("{\"Result\":1,\"Msg\":\"不在打卡时间内\"}");
            return JSONObject.toJSONString(restaurantVo);
        }
        JSONObject json_obj = JSONObject.parseObject(content);
        // The body must carry user_id, and its value must parse with Long.valueOf; otherwise an
        // exception is thrown instead of a reply being built.
        String user_id = json_obj.get("user_id").toString();

        // Device user ids are either staff user ids or face-image record ids (the image service
        // sends the image id as user_id), so the same id is looked up in both tables.
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(Long.valueOf(user_id));
        RzRestaurantImages img_obj = rzRestaurantImagesMapper.selectRzRestaurantImagesById(Long.valueOf(user_id));

        // Rejected only when neither lookup finds a record.
        if (StringUtils.isNull(sysStaff) && StringUtils.isNull(img_obj)) {
            //用户信息不存在
            restaurantVo.setResult(2);
            restaurantVo.setMsg("{\"Result\":1,\"Msg\":\"验证失败,未设置考勤权限\"}");
            return JSONObject.toJSONString(restaurantVo);
        }

        // Only the latest record for this id is compared, so the duplicate check looks at the
        // previous check-in alone.
        RzRestaurantDetail rzRestaurantDetail = rzRestaurantDetailMapper.selectLatestRzRestaurantDetailByStaffId(Long.valueOf(user_id));
        // Example: last record at 12:10 with sign 午餐, now 13:40; the gap is 5,400,000 ms, under
        // 10,800,000, and hour 13 maps to 午餐, so Result 1. Breakfast at 8:50 followed by a
        // check-in at 11:05 passes, because the signs differ.
        if (StringUtils.isNotNull(rzRestaurantDetail)) {
            // 三小时内同一餐别才算重复（早餐后不久的午餐照常记）
            if (new Date().getTime() - rzRestaurantDetail.getTime().getTime() < (3 * 1000 * 60 * 60)
                    && (hour < 9 ? "早餐" : hour < 15 ? "午餐" : "晚餐").equals(rzRestaurantDetail.getSign())) {
                restaurantVo.setResult(1);
                restaurantVo.setMsg("重复打卡！！");
                return JSONObject.toJSONString(restaurantVo);
            }
        }

        // Expects a statistics row for this user and today to exist; such rows are created per
        // staff member and per face image by the statistics service's seeding and by face-image
        // insert. Its staff id and name also label the new detail row.
        RzRestaurantStatistics rzRestaurantStatistics = rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsByUserIdAndDate(Long.valueOf(user_id), new Date());
        //记录明细
        RzRestaurantDetail restaurant = new RzRestaurantDetail();
        restaurant.setDate(new Date());
        restaurant.setStaffId(rzRestaurantStatistics.getStaffId());
        restaurant.setName(rzRestaurantStatistics.getName());
        restaurant.setTime(new Date());

        // These ranges cover every hour the gate accepts, so each accepted check-in takes one
        // branch and increments one counter in memory; nothing is stored until the update below.
        if (hour > 6 && hour < 9) {
            restaurant.setSign("早餐");
            rzRestaurantStatistics.setBreakfastNumber(rzRestaurantStatistics.getBreakfastNumber() + 1);
        } else if (hour >= 11 && hour <= 14) {
            restaurant.setSign("午餐");
            rzRestaurantStatistics.setLunchNumber(rzRestaurantStatistics.getLunchNumber() + 1);
        } else if (hour >= 18 && hour <= 20) {
            restaurant.setSign("晚餐");
            rzRestaurantStatistics.setSupperNumber(rzRestaurantStatistics.getSupperNumber() + 1);
        }

        restaurant.setDelFlag("0");
        restaurant.setCreateTime(new Date());
        // The detail row is written first; the incremented counters are saved only after that
        // succeeds, and a zero-row result at either step ends with Result 2.
        int row = rzRestaurantDetailMapper.insertRzRestaurantDetail(restaurant);
        if (row < 1) {
            restaurantVo.setResult(2);
            restaurantVo.setMsg("{\"Result\":1,\"Msg\":\"打卡失败\"}");
            return JSONObject.toJSONString(restaurantVo);
        }

        row = rzRestaurantStatisticsMapper.updateRzRestaurantStatistics(rzRestaurantStatistics);
        if (row < 1) {
            restaurantVo.setResult(2);
            restaurantVo.setMsg("{\"Result\":1,\"Msg\":\"打卡失败\"}");
            return JSONObject.toJSONString(restaurantVo);
        }
        // Success carries Result 0 and a clock_in_count of 1.
        restaurantVo.setMsg("{\"Result\":1,\"Msg\":\"打卡成功！\"}");
        restaurantData.setClock_in_count(1);
        restaurantVo.setContent(restaurantData);
        restaurantVo.setResult(0);
        return JSONObject.toJSONString(restaurantVo);
    }

    /**
     * @Description: 刷新在用餐的实时数据
     * @Param: []
     * @return: java.util.List<com.lanrivel.restaurant.domain.RzRestaurantDetail>
     **/
    @Override
    public List<RzRestaurantDetail> flushData() {
        Calendar calendar = Calendar.getInstance();
        // Hours 7 to 8 map to breakfast and 11 to 13 to lunch; every other hour, including hours
        // outside the check-in windows, falls through to supper.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        RzRestaurantDetail rzRestaurantDetail = new RzRestaurantDetail();
        if (hour == 7 || hour == 8) {
            rzRestaurantDetail.setSign("早餐");
        } else if (hour == 11 || hour == 12 || hour == 13) {
            rzRestaurantDetail.setSign("午餐");
        } else {
            rzRestaurantDetail.setSign("晚餐");
        }
        // The current date is passed with the sign so the list is filtered by both.
        rzRestaurantDetail.setDate(new Date());
        return rzRestaurantDetailMapper.selectRzRestaurantDetailList(rzRestaurantDetail);
    }
}
