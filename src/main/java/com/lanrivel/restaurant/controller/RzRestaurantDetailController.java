/*
 * Serves meal detail records under /api/v2 with a paged list, an Excel export, a flushData call
 * that returns whatever list the service builds, and an intake endpoint that passes a raw JSON
 * body to the service. Each method hands its work to the injected service and only shapes the
 * response. The intake endpoint is the only one without a hasPermi check.
 */
package com.lanrivel.restaurant.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.restaurant.domain.RzRestaurantDetail;
import com.lanrivel.restaurant.service.IRzRestaurantDetailService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 餐饮详情Controller
 */
@RestController
@RequestMapping("/api/v2")
public class RzRestaurantDetailController extends BaseController {
    /**
     * Injected service used by every endpoint in this controller.
     */
    @Autowired
    private IRzRestaurantDetailService rzRestaurantDetailService;

    /**
     * 查询餐饮详情列表
     */
    @PreAuthorize("@ss.hasPermi('api:v2:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzRestaurantDetail rzRestaurantDetail) {
        // startPage, the query and getDataTable run in this order so that the query sits between
        // the two base-controller calls.
        startPage();
        List<RzRestaurantDetail> list = rzRestaurantDetailService.selectRzRestaurantDetailList(rzRestaurantDetail);
        return getDataTable(list);
    }

    /**
     * 导出餐饮详情列表
     */
    @PreAuthorize("@ss.hasPermi('api:v2:export')")
    @Log(title = "餐饮详情", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzRestaurantDetail rzRestaurantDetail) {
        // The same filter object as the list endpoint is used but without startPage, so the whole
        // matching result is exported.
        List<RzRestaurantDetail> list = rzRestaurantDetailService.selectRzRestaurantDetailList(rzRestaurantDetail);
        // The workbook is written straight to the HTTP response under the sheet title 餐饮详情, so the
        // method returns nothing.
        ExcelUtil<RzRestaurantDetail> util = new ExcelUtil<RzRestaurantDetail>(RzRestaurantDetail.class);
        util.exportExcel(response, list, "餐饮详情");
    }

    // 接收JSON格式的就餐记录并保存
    @RequestMapping("/verify_user_yt")
    public String verifyUser(@RequestBody String json) {
        // RequestMapping with no method accepts any HTTP verb, and the body arrives as an unparsed
        // String. Parsing and saving happen in the service, and its String result becomes the
        // response body.
        return rzRestaurantDetailService.insertRzRestaurantDetail(json);
    }

    // 刷新餐饮数据
    @PreAuthorize("@ss.hasPermi('api:v2:list')")
    @GetMapping("/flushData")
    public TableDataInfo flushData() {

        // No startPage call precedes this query, so getDataTable wraps the full list the service
        // returns.
        List<RzRestaurantDetail> list = rzRestaurantDetailService.flushData();
        return getDataTable(list);
    }

}
