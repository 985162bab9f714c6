/*
 * Reply to the first transfer step; every field, numbers included, arrives as text.
 */
package com.bridetor.ln.service.response;

/**
 * 转账第一步应答：流水号、手续费
 */
public class SmsCodeResponse {
	public String resultCode;
	public String message;
	public String seqNb;
	public String fee;
	public String smsid;
}
