/*
 * Receives the AccountDetailResponse for an AccountQueryRequest sent through NetworkManager.
 */
package com.bridetor.ln.service.callback;

import com.bridetor.ln.service.response.AccountDetailResponse;

/**
 * 账户详情/余额应答监听
 */
public interface AccountDetailCallback {
	void onAccountDetailResult(AccountDetailResponse response);
}
