/*
 * Receives an AccountDealResponse when this listener type is passed with a plain ServiceRequest.
 */
package com.bridetor.ln.service.listener;

import com.bridetor.ln.service.model.AccountDealResponse;

/**
 * 账户交易明细应答监听
 */
public interface DealResultListener {
	void onDealResult(AccountDealResponse response);
}
