/*
 * Static, process-wide client settings that other classes read and assign directly.
 */
package com.bridetor.ln.data;

/**
 * 客户端配置
 */
public final class AppConfig {
	/** 2 为测试环境 */
	public static int serverType;
	/** 2 为生产模式，不输出调试日志 */
	public static int runMode;
	public static String custName;
	/** 错误页地址（含 "?"）和错误码 */
	public static String errorPageUrl;
	public static String errorCode;
	/**
	 * Package-private, so only this package can set it. AppState.init stores ANDROID_ID here, and
	 * getDeviceId returns null before that.
	 */
	static String deviceId;

	public static String getDeviceId() {
		return deviceId;
	}
}
