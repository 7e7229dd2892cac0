/*
 * Mutable carrier for one staff entry sent to a face-recognition device. It holds identity, a
 * Base64 face template, card and validity data, recognition settings and user type. Every field is
 * set and read through a plain getter and setter, with no validation or derived values.
 */
package com.lanrivel.equipment.domain.vo;

import java.util.List;

/**
 * Accessor names keep the snake_case field names, so JavaBeans property mapping sees names such as
 * user_id and face_template rather than camelCase forms.
 */
public class StaffData {
	private String cmd;// 命令
	private String user_id;// 用户ID
	private String name;// 用户名字
	private String tts_name;// 语音播报名字
	private int edit_mode;// 设置模式
	private String face_template;// 人脸模板，Base64 编码
	private String effect_time;// 有效时间
	private String id_valid;// 卡有效时间段，以空格分隔，两个字段表示
	private String Ic;// IC 卡模板
	private float confidence_level;// 置信度
	private String phone;// 电话
	/**
	 * Primitive fields default to 0 when never set. For mode that means invalid, and for user_type
	 * an ordinary user, per their comments.
	 */
	private int mode;// 识别模式：0-无效 1-1：1 2-1：N
	/**
	 * Raw List, so elements are untyped and readers must cast what they take out.
	 */
	private List valid_cycle;// 周期性数据
	private int user_type;// 用户类型：0-普通用户1-vip2-blacklist3-app

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTts_name() {
		return tts_name;
	}

	public void setTts_name(String tts_name) {
		this.tts_name = tts_name;
	}

	public int getEdit_mode() {
		return edit_mode;
	}

	public void setEdit_mode(int edit_mode) {
		this.edit_mode = edit_mode;
	}

	public String getFace_template() {
		return face_template;
	}

	public void setFace_template(String face_template) {
		this.face_template = face_template;
	}

	public String getEffect_time() {
		return effect_time;
	}

	public void setEffect_time(String effect_time) {
		this.effect_time = effect_time;
	}

	public String getId_valid() {
		return id_valid;
	}

	public void setId_valid(String id_valid) {
		this.id_valid = id_valid;
	}

	public String getIc() {
		return Ic;
	}

	/**
	 * The parameter is spelled ic and the field Ic, so the bare assignment still reaches the field
	 * without this.
	 */
	public void setIc(String ic) {
		Ic = ic;
	}

	public float getConfidence_level() {
		return confidence_level;
	}

	public void setConfidence_level(float confidence_level) {
		this.confidence_level = confidence_level;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List getValid_cycle() {
		return valid_cycle;
	}

	public void setValid_cycle(List valid_cycle) {
		this.valid_cycle = valid_cycle;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

}
