/*
 * First transfer step request. Its nine public String fields, serviceType included, are sent as
 * form parameters, and fields left null are omitted.
 */
package com.bridetor.ln.protocol.request;

/**
 * 行内转账第一步：提交转账信息，取短信验证码
 */
public class TransferRequest extends ServiceRequest {
	public String serviceType = "Transfer";
	public String payAccount;
	public String rcvAccount;
	public String rcvName;
	public String currency;
	public String amount;
	public String memo;
	public String transferType;
	public String sequence;
}
