package com.bridetor.ln.net;

/**
 * 会话参数：握手生成的会话密钥、握手返回的会话号和登录方式
 */
public final class RequestParams {
	public static byte[] sessionKey;
	/** 握手返回的 sessionId，之后每个请求都带上 */
	public static Object session;
	/** "mobile" 或 "name" */
	public static String loginType;
}
