/*
 * Transfer confirmation request. Its five public String fields are URL-encoded into the form body,
 * and any left null are skipped.
 */
package com.bridetor.ln.model.request;

import com.bridetor.ln.protocol.request.ServiceRequest;

/**
 * 行内转账第二步：交易密码和短信验证码确认
 */
public class InnerTransferRequest extends ServiceRequest {
	public String serviceType = "InnerTransfer";
	public String seqNb;
	public String smsCode;
	public String password;
	public String mobile;
}
