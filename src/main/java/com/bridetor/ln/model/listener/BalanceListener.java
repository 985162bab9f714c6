/*
 * Receives the PayeeListResponse for a BalanceQueryRequest sent through NetworkManager.
 */
package com.bridetor.ln.model.listener;

import com.bridetor.ln.service.response.PayeeListResponse;

/**
 * 收款人列表应答监听
 */
public interface BalanceListener {
	void onPayeeListResult(PayeeListResponse response);
}
