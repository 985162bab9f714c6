/*
 * Handles the pay-list query reply, always dismissing the progress indicator first. Records go to
 * the activity's onQueryResult. An empty result or a failure shows a dialog whose confirm closes
 * the screen, while result code 401 shows a session dialog instead.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class PayListResponseCallback implements ResponseListener {

    final ActivityGatherPayList activity;

    PayListResponseCallback(ActivityGatherPayList activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            // A null records array and a zero-length one are treated alike.
            if (response.records != null && response.records.length > 0) {
                activity.onQueryResult(response);
            } else {
                CommonUtils.showConfirmDialog(activity.context, "\u65E0\u6536\u6B3E\u8BF7\u6C42", new PayListNoRecordCallback(this));
            }
        } else if (response.resultCode.equals("401")) {
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "\u63D0\u793A", response.message);
        } else {
            CommonUtils.showConfirmDialog(activity.context, response.message, new PayListDismissCallback(this));
        }
    }
}
