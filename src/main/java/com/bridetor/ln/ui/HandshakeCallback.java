/*
 * Response listener whose only action is to close the progress indicator, whatever the reply
 * holds.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;

/**
 * 握手应答回调（握手由 LoginHandshakeTask 完成，这里只关闭进度框）
 */
final class HandshakeCallback implements ResponseListener {
    final ActivityLogin activity;

    HandshakeCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onResponse(QueryResponse response) {
        // No result code is checked, so success and failure end the same way.
        CommonUtils.dismissProgress();
    }
}
