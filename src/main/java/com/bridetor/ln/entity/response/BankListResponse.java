/*
 * Bank list reply; banks is rebuilt from the reply array, one BankItem per JSON object.
 */
package com.bridetor.ln.entity.response;

import com.bridetor.ln.entity.BankItem;

/**
 * 银行列表应答
 */
public class BankListResponse {
	public String resultCode;
	public String message;
	public String pageTotal;
	public BankItem[] banks;
}
