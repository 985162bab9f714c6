/*
 * One element of AccountListResponse.accounts, filled from a reply row by field name.
 */
package com.bridetor.ln.model;

/**
 * 账户：账号、类型名、状态、开户网点、类型码
 */
public class AccountInfo {
	public String accountNo;
	public String typeName;
	public String status;
	public String branchName;
	public String type;
}
