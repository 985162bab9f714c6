/*
 * Receives the generic QueryResponse for a GatherRequest sent through NetworkManager.
 */
package com.bridetor.ln.model.listener;

import com.bridetor.ln.protocol.response.QueryResponse;

/**
 * 删除收款人应答监听
 */
public interface GatherCallback {
	void onGatherResult(QueryResponse response);
}
