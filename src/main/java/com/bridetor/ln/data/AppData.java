package com.bridetor.ln.data;

/**
 * 会话数据
 */
public class AppData {
	/** 银行服务器地址 */
	public String baseUrl;
}
