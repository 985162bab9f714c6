/*
 * Account list reply; accounts holds one AccountInfo per row of the reply array.
 */
package com.bridetor.ln.model.response;

import com.bridetor.ln.model.AccountInfo;

/**
 * 账户列表应答
 */
public class AccountListResponse {
	public String resultCode;
	public String message;
	public AccountInfo[] accounts;
}
