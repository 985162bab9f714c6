/*
 * Main-thread callback that receives the generic QueryResponse.
 */
package com.bridetor.ln.protocol.callback;

import com.bridetor.ln.protocol.response.QueryResponse;

/**
 * 通用应答监听
 */
public interface ResponseListener {
	void onResponse(QueryResponse response);
}
