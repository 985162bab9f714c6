/*
 * Receives the BankListResponse when this listener type is passed to NetworkManager.send.
 */
package com.bridetor.ln.entity.callback;

import com.bridetor.ln.entity.response.BankListResponse;

/**
 * 银行列表应答监听
 */
public interface BankQueryCallback {
	void onBankListResult(BankListResponse response);
}
