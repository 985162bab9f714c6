/*
 * Payee list reply; payees holds one PayeeInfo per JSON object in the reply array.
 */
package com.bridetor.ln.service.response;

import com.bridetor.ln.service.PayeeInfo;

/**
 * 收款人列表应答
 */
public class PayeeListResponse {
	public String resultCode;
	public String message;
	public PayeeInfo[] payees;
}
