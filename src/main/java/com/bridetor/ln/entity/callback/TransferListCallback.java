/*
 * Receives the TransferListResponse when this listener type is passed to NetworkManager.send.
 */
package com.bridetor.ln.entity.callback;

import com.bridetor.ln.entity.response.TransferListResponse;

/**
 * 转账记录应答监听
 */
public interface TransferListCallback {
	void onTransferListResult(TransferListResponse response);
}
