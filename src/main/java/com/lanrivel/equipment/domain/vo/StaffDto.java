/*
 * Wraps a person payload for one target device with command, source, target SN and extra text; the
 * person data itself is a separate StaffData object.
 */
package com.lanrivel.equipment.domain.vo;

/**
 * 下发到人脸识别设备的人员消息对象（addUser / delUser）
 *
 * 以 fastjson2 按访问器名序列化为：{"cmd":"to_device","form":"","to":"设备SN","extra":"","data":{...}}
 */
public class StaffDto {

	/** 命令（固定为 to_device） */
	private String cmd;

	/** 来源（协议字段名即为 form） */
	private String form;

	/** 目标设备SN */
	private String to;

	/** 附加信息 */
	private String extra;

	/** 人员数据 */
	private StaffData data;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public StaffData getData() {
		return data;
	}

	public void setData(StaffData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// data is printed through its own toString.
		return "StaffDto [cmd=" + cmd + ", form=" + form + ", to=" + to + ", extra=" + extra + ", data=" + data + "]";
	}

}
