/*
 * Result code strings, compared with the resultCode field of filled replies.
 */
package com.bridetor.ln.net;

/**
 * 服务端返回码
 */
public final class ResultCodes {
	public static final String SUCCESS = "000000";
	/** 连接失败时交给监听器的返回码 */
	public static final String CONNECT_ERROR = "-1";
}
