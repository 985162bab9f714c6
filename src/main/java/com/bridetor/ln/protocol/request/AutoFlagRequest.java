/*
 * Account list request; serviceType and flag become form fields, and its reply is filled as
 * AccountListResponse.
 */
package com.bridetor.ln.protocol.request;

/**
 * 查询账户列表（自动转账标志）
 */
public class AutoFlagRequest extends ServiceRequest {
	public String serviceType = "AutoFlag";
	public String flag;
}
