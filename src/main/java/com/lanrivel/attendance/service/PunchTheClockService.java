package com.lanrivel.attendance.service;

/**
 * 打卡机接口
 */
public interface PunchTheClockService {

    /**
     * 解析面对面传的json
     */
    String returnMessage(String json);

    /**
     * 解析面对面传的json
     */
    String recordFace(String json);

}
