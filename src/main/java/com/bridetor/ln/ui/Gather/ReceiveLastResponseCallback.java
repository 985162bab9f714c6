package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * Handles the reply to the final gathering submit.
 */
final class ReceiveLastResponseCallback implements ResponseListener {

    final ActivityGatherReceiveLast activity;

    ReceiveLastResponseCallback(ActivityGatherReceiveLast activitygatherreceivelast) {

        activity = activitygatherreceivelast;
    }

    @Override
    public final void onResponse(QueryResponse queryresponse) {
        CommonUtils.dismissProgress();
        if (queryresponse.resultCode.equals(ResultCodes.SUCCESS)) {
            // On success, the server message is shown and the page closes when the dialog is
            // dismissed.
            CommonUtils.showConfirmDialog(activity.context, queryresponse.message, new ReceiveLastFinishCallback(this));
            return;
        } else {
            // Every non-success code, not only "401", goes to the session dialog.
            CommonUtils.showSessionDialog(activity.context, queryresponse.resultCode, "\u63D0\u793A", queryresponse.message);
            return;
        }
    }
}
