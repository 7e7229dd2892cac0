/*
 * Carries the button switch string that a face-attendance device gets inside the verify reply,
 * serialized by fastjson2 under the key button.
 */
package com.lanrivel.attendance.domain.vo;

import com.alibaba.fastjson2.annotation.JSONField;

/**
 * 人脸考勤设备验证应答的内容部分（RzAttendanceVo 的 Content）
 */
public class RzAttendanceData {

    /**
     * 设备按钮开关，9位'0'/'1'，第n位为1表示启用第n个按钮（如"111100000"为上班卡和加班卡）
     */
    @JSONField(name = "button")
    private String button;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    @Override
    public String toString() {
        return "RzAttendanceData [button=" + button + "]";
    }
}
