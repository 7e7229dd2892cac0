/*
 * Plain mutable holder for a status-time message: three string routing fields and an
 * RzStatusTimeData payload, with getters, setters and a toString that prints all four.
 */
package com.lanrivel.equipment.domain.vo;

/**
 * 状态时间消息对象
 * 
 *
 */
public class RzStatusTimeVo {

	private String cmd;
	private String form;
	private String to;

	/**
	 * Payload object, rendered inside toString through its own toString, or as null when unset.
	 */
	private RzStatusTimeData data;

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

	public RzStatusTimeData getData() {
		return data;
	}

	public void setData(RzStatusTimeData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "RzStatusTimeVo [cmd=" + cmd + ", form=" + form + ", to=" + to + ", data=" + data + "]";
	}

}
