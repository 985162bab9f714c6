/*
 * Account balance and detail reply; each field is copied from the same-named reply key, and
 * numbers arrive as text.
 */
package com.bridetor.ln.service.response;

/**
 * 账户详情/余额应答
 */
public class AccountDetailResponse {
	public String resultCode;
	public String message;
	public String availableBal;
	public String openBrchNm;
	public String bal;
	public String saveCls;
	public String openDt;
	public String currencyTyp;
	public String acctSt;
	public String savePeriod;
}
