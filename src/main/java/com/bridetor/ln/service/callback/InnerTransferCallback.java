/*
 * Receives the TransferResponse for an InnerTransferRequest sent through NetworkManager.
 */
package com.bridetor.ln.service.callback;

import com.bridetor.ln.service.response.TransferResponse;

/**
 * 转账确认应答监听
 */
public interface InnerTransferCallback {
	void onTransferResult(TransferResponse response);
}
