/*
 * Receives each load-more page of deals as a DealListResponse, on the main thread.
 */
package com.bridetor.ln.entity.callback;

import com.bridetor.ln.entity.response.DealListResponse;

/**
 * 交易明细翻页应答监听
 */
public interface DealResultListener {
	void onDealListResult(DealListResponse response);
}
