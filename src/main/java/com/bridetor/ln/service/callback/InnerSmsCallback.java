/*
 * Receives the SmsCodeResponse for a TransferRequest sent through NetworkManager.
 */
package com.bridetor.ln.service.callback;

import com.bridetor.ln.service.response.SmsCodeResponse;

/**
 * 转账第一步（短信验证码）应答监听
 */
public interface InnerSmsCallback {
	void onSmsCodeResult(SmsCodeResponse response);
}
