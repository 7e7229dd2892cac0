/*
 * Maps a JSON response with fastjson2: a numeric Result code, a Msg text, voice fields, and a
 * nested RestaurantData under Content; instances are plain mutable holders with no checks.
 */
package com.lanrivel.restaurant.domain.vo;

import com.alibaba.fastjson2.annotation.JSONField;

public class RestaurantVo {
    private int Result;
    private String Msg;
    private int voice_code;
    private String voice_text;

    private RestaurantData Content;

    @JSONField(name = "Result")
    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    @JSONField(name = "Msg")
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getVoice_code() {
        return voice_code;
    }

    public void setVoice_code(int voice_code) {
        this.voice_code = voice_code;
    }

    public String getVoice_text() {
        return voice_text;
    }

    public void setVoice_text(String voice_text) {
        this.voice_text = voice_text;
    }

    @JSONField(name = "Content")
    public RestaurantData getContent() {
        return Content;
    }

    public void setContent(RestaurantData content) {
        Content = content;
    }

    @Override
    public String toString() {
        return "RestaurantVo [Result=" + Result + ", Msg=" + Msg + ", voice_code=" + voice_code + ", voice_text="
                + voice_text + ", Content=" + Content + "]";
    }

}
