/*
 * A login request whose public fields become form parameters through ServiceRequest's reflection,
 * with loginType added from shared session state.
 */
package com.bridetor.ln.core.request;

import com.bridetor.ln.net.RequestParams;
import com.bridetor.ln.protocol.request.ServiceRequest;

import java.util.LinkedHashMap;

/**
 * 登录请求
 */
public class LoginRequest extends ServiceRequest {
	public String serviceType = "Login";
	public String userName;
	public String password;
	public String bankId;
	public String deviceId;
	public String platform;
	public String appVersion;

	/** 登录方式随请求发送 */
	public LinkedHashMap<String, String> toParams() {
		LinkedHashMap<String, String> params = super.toParams();
		// Read from the static RequestParams.loginType when toParams runs; if it was never set it
		// is null, and encode leaves it out of the body.
		params.put("loginType", RequestParams.loginType);
		return params;
	}
}
