/*
 * Plain mutable holder for a button-machine message: three string routing fields plus a
 * CwButtonData payload, exposed through getters and setters.
 */
package com.lanrivel.equipment.domain.vo;

/**
 * 按钮机对象
 * 
 *
 */
public class CwButtonVo {

	private String cmd;
	private String form;
	private String to;

	/**
	 * Nested payload. toString prints it by string concatenation, which uses CwButtonData's own
	 * toString and prints null when unset.
	 */
	private CwButtonData data;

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

	public CwButtonData getData() {
		return data;
	}

	public void setData(CwButtonData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CwButtonVo [cmd=" + cmd + ", form=" + form + ", to=" + to + ", data=" + data + "]";
	}

}
