/*
 * Handles the reply to a gathering submission after dismissing progress. On success the server
 * message appears in a dialog whose confirm closes the screen with a result. Every other code goes
 * to the session dialog.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class ReceiveLastResponseCallback implements ResponseListener {

    final ActivityGatherReceiveLast activity;

    ReceiveLastResponseCallback(ActivityGatherReceiveLast activity) {

        this.activity = activity;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showConfirmDialog(activity.context, response.message, new ReceiveLastFinishCallback(this));
            return;
        } else {
            // Any code other than success, not only 401, is routed to showSessionDialog with the
            // server message.
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "\u63D0\u793A", response.message);
            return;
        }
    }
}
