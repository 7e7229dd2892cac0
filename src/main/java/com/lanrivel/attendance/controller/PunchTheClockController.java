/*
 * Receives calls from an attendance terminal under /api/v1. Each request body is taken as a raw
 * string and passed unparsed to PunchTheClockService. The string the service returns goes straight
 * back as the response body. Neither mapping names an HTTP method, so any method reaches them.
 */
package com.lanrivel.attendance.controller;

import com.lanrivel.attendance.service.PunchTheClockService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 考勤机打卡Controller
 */
@RestController
@RequestMapping("/api/v1")
public class PunchTheClockController {

	@Resource
	private PunchTheClockService punchTheClockService;
	
	/**
	 * 设置考勤机USER-ID对应的自定义序列号
	 *
	 * @param json 请求内容
	 * @return 返回给考勤机的消息
	 */
	@RequestMapping("/verify_user")
	public String verifyUser(@RequestBody String json) {
		return punchTheClockService.returnMessage(json);
		
	}
	
	/**
	 * 考勤照片上传服务
	 *
	 * @param json 请求内容
	 * @return 返回给考勤机的消息
	 */
	@RequestMapping("/record/face")
	public String face(@RequestBody String json) {
		return punchTheClockService.recordFace(json);
	}
}
