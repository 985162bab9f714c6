/*
 * Receives the account list reply for an AutoFlagRequest sent through NetworkManager.
 */
package com.bridetor.ln.model.callback;

import com.bridetor.ln.model.response.AccountListResponse;

/**
 * 账户列表应答监听
 */
public interface AccountListCallback {
	void onAccountListResponse(AccountListResponse response);
}
