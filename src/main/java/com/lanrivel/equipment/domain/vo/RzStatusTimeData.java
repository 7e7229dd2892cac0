/*
 * Carries the screen-off times sent to a device, one optional Integer per device state, next to
 * the command name. Setters accept null to put a slot back to unset.
 */
package com.lanrivel.equipment.domain.vo;

/**
 * 息屏时间设置消息数据（cmd 为 setTimeout）
 *
 * type_1 至 type_7 为包装类型：未设置的状态保持 null，序列化时不输出，设备只更新本次设置的状态。
 */
public class RzStatusTimeData {

	/** 命令（setTimeout） */
	private String cmd;

	/** 待机状态 */
	private Integer type_1;

	/** 人脸识别状态 */
	private Integer type_2;

	/** 功能选择状态 */
	private Integer type_3;

	/** 打卡等待状态 */
	private Integer type_4;

	/** 打卡完成状态 */
	private Integer type_5;

	/** 打卡失败状态 */
	private Integer type_6;

	/** 其他状态 */
	private Integer type_7;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * Accessor names keep the underscore, so bean-based serializers see the property as type_1.
	 */
	public Integer getType_1() {
		return type_1;
	}

	public void setType_1(Integer type_1) {
		this.type_1 = type_1;
	}

	public Integer getType_2() {
		return type_2;
	}

	public void setType_2(Integer type_2) {
		this.type_2 = type_2;
	}

	public Integer getType_3() {
		return type_3;
	}

	public void setType_3(Integer type_3) {
		this.type_3 = type_3;
	}

	public Integer getType_4() {
		return type_4;
	}

	public void setType_4(Integer type_4) {
		this.type_4 = type_4;
	}

	public Integer getType_5() {
		return type_5;
	}

	public void setType_5(Integer type_5) {
		this.type_5 = type_5;
	}

	public Integer getType_6() {
		return type_6;
	}

	public void setType_6(Integer type_6) {
		this.type_6 = type_6;
	}

	public Integer getType_7() {
		return type_7;
	}

	public void setType_7(Integer type_7) {
		this.type_7 = type_7;
	}

	/**
	 * All seven slots are printed, unset ones as null, which shows at a glance which states a
	 * message would change.
	 */
	@Override
	public String toString() {
		return "RzStatusTimeData [cmd=" + cmd + ", type_1=" + type_1 + ", type_2=" + type_2 + ", type_3=" + type_3
				+ ", type_4=" + type_4 + ", type_5=" + type_5 + ", type_6=" + type_6 + ", type_7=" + type_7 + "]";
	}

}
