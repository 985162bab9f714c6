/*
 * Deal detail reply; NetworkManager.fill builds the deals array row by row from the reply.
 */
package com.bridetor.ln.service.model;

/**
 * 账户交易明细应答
 */
public class AccountDealResponse {
	public String resultCode;
	public String message;
	public String total;
	/**
	 * Deal must stay a static nested class with a no-argument constructor, because fill creates
	 * each row with newInstance.
	 */
	public Deal[] deals;

	/** 一笔交易明细 */
	public static class Deal {
		public String transChnl;
		public String debitAmt;
		public String creditAmt;
		public String bal;
		public String memo;
		public String remark;
		public String loanCreditFlg;
		public String tranDt;
		public String oppoAcct;
		public String oppoAcctNm;
	}
}
