/*
 * Carries the icon address of one button, as one element of the list sent to a device.
 */
package com.lanrivel.equipment.domain.vo;

/**
 * 单个按钮（下发给设备的按钮图标）
 */
public class CwBottonDto {

	/** 按钮图标地址 */
	private String icon;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public String toString() {
		return "CwBottonDto [icon=" + icon + "]";
	}

}
