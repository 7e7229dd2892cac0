/*
 * Wraps a device verify reply of result code, message and button content; the @JSONField names and
 * ordinals make fastjson2 write capitalized keys in the order Result, Msg, Content.
 */
package com.lanrivel.attendance.domain.vo;

import com.alibaba.fastjson2.annotation.JSONField;

/**
 * 人脸考勤设备验证应答（/api/v1/verify_user），以 fastjson2 序列化为
 * {"Result":0,"Msg":"...","Content":{"button":"..."}}
 */
public class RzAttendanceVo {

    /**
     * 验证结果（0通过 1失败）
     */
    @JSONField(name = "Result", ordinal = 1)
    private int result;

    /**
     * 提示信息
     */
    @JSONField(name = "Msg", ordinal = 2)
    private String msg;

    /**
     * 应答内容（可用按钮）
     */
    @JSONField(name = "Content", ordinal = 3)
    private RzAttendanceData content;

    /**
     * result is a primitive int, so a reply that is never given a result is written as 0, which
     * the field comment treats as a pass.
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RzAttendanceData getContent() {
        return content;
    }

    public void setContent(RzAttendanceData content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "RzAttendanceVo [Result=" + result + ", Msg=" + msg + ", Content=" + content + "]";
    }
}
