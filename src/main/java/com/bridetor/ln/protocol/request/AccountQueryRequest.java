/*
 * Balance query request; serviceType, accountNo and queryType are sent as form fields when they
 * are non-null.
 */
package com.bridetor.ln.protocol.request;

/**
 * 查询账户余额
 */
public class AccountQueryRequest extends ServiceRequest {
	public String serviceType = "AccountQuery";
	public String accountNo;
	public String queryType;
}
