/*
 * Serves meal statistics through a paged list, a lookup by id, a correction handled by the
 * service, and two Excel exports. The main export groups the queried rows by company name into one
 * sheet per company and appends a subtotal row to each sheet. It also builds a summary sheet with
 * one row per company and a final grand-total row. The intern export writes a single sheet
 * straight to the response. Every endpoint is guarded by a restaurant:statistics hasPermi
 * expression.
 */
package com.lanrivel.restaurant.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.service.IRzRestaurantStatisticsService;
import com.lanrivel.restaurant.utils.ExcelUtilCy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 餐饮统计Controller
 */
@RestController
@RequestMapping("/restaurant/statistics")
public class RzRestaurantStatisticsController extends BaseController {
    /**
     * Injected service that supplies all statistics queries and the correction.
     */
    @Autowired
    private IRzRestaurantStatisticsService rzRestaurantStatisticsService;

    /**
     * 查询餐饮统计列表
     */
    @PreAuthorize("@ss.hasPermi('restaurant:statistics:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzRestaurantStatistics rzRestaurantStatistics) {
        // The filtered query sits between startPage and getDataTable, the same order the other
        // list endpoints use.
        startPage();
        List<RzRestaurantStatistics> list = rzRestaurantStatisticsService.selectRzRestaurantStatisticsList(rzRestaurantStatistics);
        return getDataTable(list);
    }


    /**
     * 导出餐饮统计列表
     */
    @PreAuthorize("@ss.hasPermi('restaurant:statistics:export')")
    @Log(title = "餐饮统计", businessType = BusinessType.EXPORT)
    @GetMapping("/export")
    public AjaxResult export(RzRestaurantStatistics rzRestaurantStatistics) {
        // Several parallel lists are built below. lists.get(i) holds the rows for
        // sheetNameList.get(i), because both are filled in the same loop order.
        ExcelUtilCy<RzRestaurantStatistics> util = new ExcelUtilCy<>(RzRestaurantStatistics.class);
        List<RzRestaurantStatistics> list = new ArrayList<>();  //计算结果----总表
        List<List<RzRestaurantStatistics>> lists = new ArrayList<>();//各分表数据
        List<String> sheetNameList = new ArrayList<>();//分表名
        // All matching rows are loaded at once without paging. Their company names drive the sheet
        // split.
        List<RzRestaurantStatistics> res_list = rzRestaurantStatisticsService.selectRzRestaurantStatisticsList(rzRestaurantStatistics);//查询统计数据
        //生成分表名
        for (RzRestaurantStatistics restaurantStatistics : res_list) {
            // The first row always adds its company, and later rows add a name only if it has not
            // been seen yet. Sheet order therefore follows the first appearance of each company in
            // the query result.
            if (sheetNameList == null || sheetNameList.size() == 0) {
                sheetNameList.add(restaurantStatistics.getCompanyName());
            } else {
                if (!sheetNameList.contains(restaurantStatistics.getCompanyName())) {
                    sheetNameList.add(restaurantStatistics.getCompanyName());
                }
            }
        }
        // These three variables are reassigned for each company in the loop below.
        List<RzRestaurantStatistics> c_list = null;//单组统计数据
        RzRestaurantStatistics vo_obj = null;//和
        RzRestaurantStatistics res_obj = null;// 某组汇总数据
        for (String s : sheetNameList) {
            // New objects are created for each company so that sums never carry over between
            // sheets.
            c_list = new ArrayList<>();
            vo_obj = new RzRestaurantStatistics();
            res_obj = new RzRestaurantStatistics();
            for (RzRestaurantStatistics restaurantStatistics : res_list) {
                if (s.equals(restaurantStatistics.getCompanyName())) {
                    // Each accumulator field starts as null on a new object, so it is set to 0 or
                    // 0.00 on the first matching row before adding. Each source row must have
                    // every summed field non-null, because unboxing or add(null) would throw.
                    if (null == vo_obj.getBreakfastNumber()){
                        vo_obj.setBreakfastNumber(0L);
                    }
                    // Worked example: company A has breakfastNumber 3 and 5, so the total goes
                    // null, then 0, then 3, then 8. For expends, 0.00 plus 12.50 plus 7.5 gives
                    // 20.00, because BigDecimal.add keeps the larger scale.
                    vo_obj.setBreakfastNumber(vo_obj.getBreakfastNumber()+restaurantStatistics.getBreakfastNumber());
                    if (null == vo_obj.getBreakfastExpend()){
                        vo_obj.setBreakfastExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setBreakfastExpend(vo_obj.getBreakfastExpend().add(restaurantStatistics.getBreakfastExpend()));
                    if (null == vo_obj.getBreakfastPreSumExpend()){
                        vo_obj.setBreakfastPreSumExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setBreakfastPreSumExpend(vo_obj.getBreakfastPreSumExpend().add(restaurantStatistics.getBreakfastPreSumExpend()));
                    if (null == vo_obj.getBreakfastSumExpend()){
                        vo_obj.setBreakfastSumExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setBreakfastSumExpend(vo_obj.getBreakfastSumExpend().add(restaurantStatistics.getBreakfastSumExpend()));

                    if (null == vo_obj.getLunchNumber()){
                        vo_obj.setLunchNumber(0L);
                    }
                    vo_obj.setLunchNumber(vo_obj.getLunchNumber()+restaurantStatistics.getLunchNumber());
                    if (null == vo_obj.getLunchExpend()){
                        vo_obj.setLunchExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setLunchExpend(vo_obj.getLunchExpend().add(restaurantStatistics.getLunchExpend()));
                    if (null == vo_obj.getLunchPreSumExpend()){
                        vo_obj.setLunchPreSumExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setLunchPreSumExpend(vo_obj.getLunchPreSumExpend().add(restaurantStatistics.getLunchPreSumExpend()));
                    if (null == vo_obj.getLunchSumExpend()){
                        vo_obj.setLunchSumExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setLunchSumExpend(vo_obj.getLunchSumExpend().add(restaurantStatistics.getLunchSumExpend()));

                    if (null == vo_obj.getSupperNumber()){
                        vo_obj.setSupperNumber(0L);
                    }
                    vo_obj.setSupperNumber(vo_obj.getSupperNumber()+restaurantStatistics.getSupperNumber());
                    if (null == vo_obj.getSupperExpend()){
                        vo_obj.setSupperExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setSupperExpend(vo_obj.getSupperExpend().add(restaurantStatistics.getSupperExpend()));
                    if (null == vo_obj.getSupperPreSumExpend()){
                        vo_obj.setSupperPreSumExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setSupperPreSumExpend(vo_obj.getSupperPreSumExpend().add(restaurantStatistics.getSupperPreSumExpend()));
                    if (null == vo_obj.getSupperSumExpend()){
                        vo_obj.setSupperSumExpend(new BigDecimal("0.00"));
                    }
                    vo_obj.setSupperSumExpend(vo_obj.getSupperSumExpend().add(restaurantStatistics.getSupperSumExpend()));

                    if (null == vo_obj.getPersonalSumConsumption()){
                        vo_obj.setPersonalSumConsumption(new BigDecimal("0.00"));
                    }
                    vo_obj.setPersonalSumConsumption(vo_obj.getPersonalSumConsumption().add(restaurantStatistics.getPersonalSumConsumption()));
                    if (vo_obj.getSumConsumption() == null) {
                        vo_obj.setSumConsumption(new BigDecimal("0.00"));
                    }
                    vo_obj.setSumConsumption(vo_obj.getSumConsumption().add(restaurantStatistics.getSumConsumption()));

                    // The source row is kept in the company's sheet in query order, ahead of the
                    // subtotal row.
                    c_list.add(restaurantStatistics);
                }
            }
            // 合计行加入分表数据
            vo_obj.setName("合计: ");
            // The subtotal row goes last in the sheet. Only its summed fields and its name are
            // filled, and every other column stays null.
            c_list.add(vo_obj);
            //存分表所有数据
            lists.add(c_list);
            //和存总表
            BeanUtils.copyProperties(vo_obj, res_obj);
            // The month comes from the request's filter object, not from the rows, so it is null
            // if the caller did not set one.
            res_obj.setMonth(rzRestaurantStatistics.getMonth());//查的月份
            // In the summary sheet the name column carries the company, not a person.
            res_obj.setName(s);//公司名
            list.add(res_obj);
        }

        //统计总表
        vo_obj = new RzRestaurantStatistics();
        // The label is set before the loop, so it is present even when no companies exist.
        vo_obj.setName("共计: ");
        for (RzRestaurantStatistics restaurantStatistics : list){
            if (null == vo_obj.getBreakfastNumber()){
                vo_obj.setBreakfastNumber(0L);
            }
            vo_obj.setBreakfastNumber(vo_obj.getBreakfastNumber()+restaurantStatistics.getBreakfastNumber());
            if (null == vo_obj.getBreakfastExpend()){
                vo_obj.setBreakfastExpend(new BigDecimal("0.00"));
            }
            vo_obj.setBreakfastExpend(vo_obj.getBreakfastExpend().add(restaurantStatistics.getBreakfastExpend()));
            if (null == vo_obj.getBreakfastPreSumExpend()){
                vo_obj.setBreakfastPreSumExpend(new BigDecimal("0.00"));
            }
            vo_obj.setBreakfastPreSumExpend(vo_obj.getBreakfastPreSumExpend().add(restaurantStatistics.getBreakfastPreSumExpend()));
            if (null == vo_obj.getBreakfastSumExpend()){
                vo_obj.setBreakfastSumExpend(new BigDecimal("0.00"));
            }
            vo_obj.setBreakfastSumExpend(vo_obj.getBreakfastSumExpend().add(restaurantStatistics.getBreakfastSumExpend()));

            if (null == vo_obj.getLunchNumber()){
                vo_obj.setLunchNumber(0L);
            }
            vo_obj.setLunchNumber(vo_obj.getLunchNumber()+restaurantStatistics.getLunchNumber());
            if (null == vo_obj.getLunchExpend()){
                vo_obj.setLunchExpend(new BigDecimal("0.00"));
            }
            vo_obj.setLunchExpend(vo_obj.getLunchExpend().add(restaurantStatistics.getLunchExpend()));
            if (null == vo_obj.getLunchPreSumExpend()){
                vo_obj.setLunchPreSumExpend(new BigDecimal("0.00"));
            }
            vo_obj.setLunchPreSumExpend(vo_obj.getLunchPreSumExpend().add(restaurantStatistics.getLunchPreSumExpend()));
            if (null == vo_obj.getLunchSumExpend()){
                vo_obj.setLunchSumExpend(new BigDecimal("0.00"));
            }
            vo_obj.setLunchSumExpend(vo_obj.getLunchSumExpend().add(restaurantStatistics.getLunchSumExpend()));

            if (null == vo_obj.getSupperNumber()){
                vo_obj.setSupperNumber(0L);
            }
            vo_obj.setSupperNumber(vo_obj.getSupperNumber()+restaurantStatistics.getSupperNumber());
            if (null == vo_obj.getSupperExpend()){
                vo_obj.setSupperExpend(new BigDecimal("0.00"));
            }
            vo_obj.setSupperExpend(vo_obj.getSupperExpend().add(restaurantStatistics.getSupperExpend()));
            if (null == vo_obj.getSupperPreSumExpend()){
                vo_obj.setSupperPreSumExpend(new BigDecimal("0.00"));
            }
            vo_obj.setSupperPreSumExpend(vo_obj.getSupperPreSumExpend().add(restaurantStatistics.getSupperPreSumExpend()));
            if (null == vo_obj.getSupperSumExpend()){
                vo_obj.setSupperSumExpend(new BigDecimal("0.00"));
            }
            vo_obj.setSupperSumExpend(vo_obj.getSupperSumExpend().add(restaurantStatistics.getSupperSumExpend()));

            if (null == vo_obj.getPersonalSumConsumption()){
                vo_obj.setPersonalSumConsumption(new BigDecimal("0.00"));
            }
            vo_obj.setPersonalSumConsumption(vo_obj.getPersonalSumConsumption().add(restaurantStatistics.getPersonalSumConsumption()));
            if (vo_obj.getSumConsumption() == null) {
                vo_obj.setSumConsumption(new BigDecimal("0.00"));
            }
            vo_obj.setSumConsumption(vo_obj.getSumConsumption().add(restaurantStatistics.getSumConsumption()));
        }
        // The grand-total row is appended after all company rows, making it the last row of the
        // summary sheet.
        list.add(vo_obj);
        // The summary sheet 总表 is passed together with the per-company lists and their names,
        // which are index-aligned. ExcelUtilCy's AjaxResult is returned unchanged.
        return util.exportExcel(list, lists, "总表", sheetNameList);
    }

    /**
     * 导出实习生就餐统计列表
     */
    @PreAuthorize("@ss.hasPermi('restaurant:statistics:export')")
    @GetMapping("/exportkd")
    public void exportkd(HttpServletResponse response, RzRestaurantStatistics rzRestaurantStatistics) {
        // A separate service query filters intern rows. It has no grouping or totals, and no @Log
        // annotation unlike the main export.
        List<RzRestaurantStatistics> list = rzRestaurantStatisticsService.selectRzRestaurantStatisticsListBySxs(rzRestaurantStatistics);
        ExcelUtil<RzRestaurantStatistics> util = new ExcelUtil<RzRestaurantStatistics>(RzRestaurantStatistics.class);
        util.exportExcel(response, list, "实习生就餐");
    }

    /**
     * 获取餐饮统计详细信息
     */
    @PreAuthorize("@ss.hasPermi('restaurant:statistics:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // success wraps whatever the lookup returns, including null when no row has that id.
        return success(rzRestaurantStatisticsService.selectRzRestaurantStatisticsById(id));
    }

    /**
     * 纠正数据
     */
    @PreAuthorize("@ss.hasPermi('restaurant:statistics:correct')")
    @RequestMapping("correct")
    public AjaxResult correct(@RequestBody RzRestaurantStatistics rzRestaurantStatistics) {

        // RequestMapping with no method accepts any HTTP verb. The JSON body is bound to the
        // entity, and the service builds the AjaxResult itself.
        return rzRestaurantStatisticsService.correct(rzRestaurantStatistics);

    }


}
