/*
 * Keeps the logged-in customer's details in static fields. init looks up the device's ANDROID_ID
 * and stores it in AppConfig.
 */
package com.bridetor.ln.data;

import android.content.Context;
import android.provider.Settings;

/**
 * 登录后的客户信息和设备状态
 */
public final class AppState {
	public static String sdkVersion;
	public static String custName;
	public static String remMsg;
	public static String lastLogonDate;
	public static String logonCount;
	/** "00" 表示手机已绑定 */
	public static String bindFlag;

	public static void init(Context context) {
		// Call this once a Context exists and before AppConfig.getDeviceId is read.
		AppConfig.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
