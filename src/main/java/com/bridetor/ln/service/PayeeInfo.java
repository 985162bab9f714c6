/*
 * Payee row of PayeeListResponse.payees; fill matches these exact field names to the reply keys.
 */
package com.bridetor.ln.service;

/**
 * 收款人：账号、户名、别名、开户行
 */
public class PayeeInfo {
	public String pyeAcctNb;
	public String pyeNm;
	public String pyeOthNm;
	public String pyeAcctSvcrNm;
}
