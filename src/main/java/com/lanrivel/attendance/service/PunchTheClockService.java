package com.lanrivel.attendance.service;

/**
 * 打卡机接口
 */
public interface PunchTheClockService {

    /**
     * 解析面对面传的xml
     */
    String returnMessage(String xml);

    /**
     * 解析面对面传的xml
     */
    String recordFace(String xml);

}
