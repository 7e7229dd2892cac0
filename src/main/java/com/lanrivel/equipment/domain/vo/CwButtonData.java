/*
 * Pairs a command name with the ordered button list it carries; toString prints the list through
 * the list's own toString.
 */
package com.lanrivel.equipment.domain.vo;

import java.util.List;

/**
 * 按钮设置消息数据（cmd 为 setButtons）
 */
public class CwButtonData {

	/** 命令（setButtons） */
	private String cmd;

	/** 按钮列表，按顺序下发 */
	private List<CwBottonDto> value;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public List<CwBottonDto> getValue() {
		return value;
	}

	public void setValue(List<CwBottonDto> value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "CwButtonData [cmd=" + cmd + ", value=" + value + "]";
	}

}
