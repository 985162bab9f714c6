/*
 * Holds one shared settings object and two static screen flags, which are read and written through
 * static accessors.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.util.MyApplication;

/**
 * 本行设置和登录界面的显示状态
 */
public final class SessionState {
	/** 本行设置 */
	public static final SessionState userInfo = new SessionState();

	/** 0 用 LocalDbHelper，1 用 ChannelDbHelper */
	public int channel = 0;
	public String bankId = "1000";
	public boolean ruralEnabled = true;
	public boolean noticeEnabled = true;
	public String welcomeText = "欢迎使用手机银行";

	private static boolean menuShown;
	private static boolean welcomeShown;

	/** 主菜单是当前界面 */
	public static boolean isLoggedIn() {
		// Returns the menuShown flag as setLoggedIn last set it; it is false before any call.
		return menuShown;
	}

	public static void setLoggedIn(boolean shown) {
		menuShown = shown;
	}

	public static boolean isWelcomePending() {
		// Returns welcomeShown as setWelcomeShown last set it; it is false before any call.
		return welcomeShown;
	}

	public static void setWelcomeShown(boolean shown) {
		welcomeShown = shown;
	}

	/** 已登录时标题栏显示退出图标 */
	public static boolean hasQuitMode() {
		// ActivityLogo.instance must be set, because the application object is reached through it.
		return ((MyApplication) ActivityLogo.instance.getApplication()).isTimedOut();
	}
}
