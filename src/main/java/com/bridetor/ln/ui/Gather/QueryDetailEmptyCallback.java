/*
 * Finishes the query-detail activity once the user acknowledges the no-records dialog raised by
 * QueryDetailResponseHandler.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class QueryDetailEmptyCallback implements DialogCallback {
    final QueryDetailResponseHandler handler;

    QueryDetailEmptyCallback(QueryDetailResponseHandler queryDetailResponseHandler) {
        this.handler = queryDetailResponseHandler;
    }

    @Override
    public final void onConfirm() {
        this.handler.activity.finish();
    }
}
