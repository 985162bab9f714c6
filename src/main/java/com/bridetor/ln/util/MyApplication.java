/*
 * Application subclass that holds per-process session flags (running, logged out, timed out) and a
 * token, plus static shared state. onCreate runs before any activity and copies the server URL and
 * error page URL from string resources into the static AppData session and AppConfig.
 */
package com.bridetor.ln.util;

import android.app.Application;

import com.bridetor.ln.R;
import com.bridetor.ln.data.AppConfig;
import com.bridetor.ln.data.AppData;
import com.bridetor.ln.ui.ActivityLogo;

public class MyApplication extends Application {
	private String token;
	private boolean timedOut;
	public static String globalValue;
	private boolean loggedOut;
	public boolean running;
	/**
	 * Created when the class loads; its baseUrl is only filled in onCreate.
	 */
	public static AppData session = new AppData();
	/** 登录应答的用户标识，电影票网站用 */
	public static String appTag;
	
	public MyApplication() {
		// running starts true and changes only through setRunning or clearSession.
		running = true;
	}

	public static void initialize(){}

	@Override
	public void onCreate() {
		super.onCreate();
		session.baseUrl = getString(R.string.server_url);
		AppConfig.errorPageUrl = getString(R.string.error_page_url);
	}

	public final void setToken(String token){
		this.token = token;
	}
	
	public final void setRunning(boolean flag){
		running = flag;
	}

	public final boolean isTimedOut() {
		return timedOut;
	}
	
	public final void setLoggedOut(boolean loggedOut){
		this.loggedOut = loggedOut;
	}
	
	public final String getToken(){
		return token;
	}
	
	/**
	 * Clears the three flags but leaves the token unchanged. CommonUtils.returnToLogin calls this
	 * first when ending a session.
	 */
	public final void clearSession(){
		CommonUtils.logDebug((new StringBuilder("activityList")).append(ActivityLogo.currentActivity).toString());
		running = false;
		loggedOut = false;
		timedOut = false;
	}
	
	public final boolean isRunning(){
		return running;
	}
	
	public final boolean isLoggedOut(){
		return loggedOut;
	}
	
	public final void markTimedOut(){
		timedOut = true;
	}
}
