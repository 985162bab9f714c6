/*
 * NetworkManager invokes this on the main looper with the login reply, filled field by field from
 * the reply keys.
 */
package com.bridetor.ln.data.callback;

import com.bridetor.ln.data.response.LogonResponse;

/**
 * 登录应答监听
 */
public interface LogonListener {
	void onLogonReply(LogonResponse response);
}
