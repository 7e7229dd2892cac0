/*
 * Holds fixed local directories, image-view base URLs and device codes shared across the equipment
 * module, grouped into an online block and a test block.
 */
package com.lanrivel.equipment.constant;

/**
 * Every member is a public static final String read directly. Every path and URL ends with a slash
 * except BUTTON_ADDRESS, so callers appending a file name must add the separator there.
 * STAFF_IMAGE_URL_OVER_TIME holds the same value as STAFF_IMAGE_URL.
 */
public class Constants {

	/***************线上*****************/
    //临时按钮存放地址
    public static final String BUTTON_ADDRESS = "D:/java/button";
    //员工照片图片地址
    public static final String STAFF_IMAGE_ADDRESS = "D:/java/image/";
  //员工压缩包地址
    public static final String STAFF_IMAGE_ADDRESS_ZIP = "D:/java/";
    //线上查看图片地址
    public static final String STAFF_BUTTON_URL = "http://192.168.5.12:8088/button/";
    //线上查看图片地址
    public static final String STAFF_IMAGE_URL = "http://192.168.5.12:8088/image/";


    /***************测试*****************/
    //测试员工图片导入地址
    public static final String STAFF_FUND_ADDRESS = "D:/lableExcel/";
	
    //要更换的device的编号
  public static final String EQ_DEVICE_CODE = "T71474";
  //租用设备的编号
  public static final String EQ_DEVICE_PUBLIC_CODE = "ET74333";
  //女宿舍图片路径
  public static final String STAFF_IMAGE_URL_OVER_TIME = "http://192.168.5.12:8088/image/";
  //女宿舍设备编码
  public static final String EQ_DEVICE_OVER_TIME_CODE = "ET74336";
}
