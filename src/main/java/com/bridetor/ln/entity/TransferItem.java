/*
 * One transfer record inside TransferListResponse.items; each field is copied from the reply key
 * with the same name.
 */
package com.bridetor.ln.entity;

/**
 * 一笔转账记录
 */
public class TransferItem {
	public String time;
	public String payeeAccount;
	public String payeeName;
	public String amount;
	public String type;
	public String status;
	public String statusCode;
	public String fee;
	public String flag;
	public String openBranch;
	public String memo;
	public String flowNo;
}
