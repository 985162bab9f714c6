/*
 * Handles the query-detail reply. On success with records, it reveals the scroll view, formats
 * three summary values, and asks the activity to render the summary and then the child rows.
 * Otherwise it shows a dialog.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class QueryDetailResponseHandler implements ResponseListener {
    final ActivityGatheringQueryDetail activity;

    QueryDetailResponseHandler(ActivityGatheringQueryDetail activityGatheringQueryDetail) {
        this.activity = activityGatheringQueryDetail;
    }

    @Override
    public final void onResponse(QueryResponse queryResponse) {
        CommonUtils.dismissProgress();
        if (queryResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            // A successful reply with a null or empty records array is treated as no data, and
            // confirming the dialog closes the screen.
            if (queryResponse.records == null || queryResponse.records.length <= 0) {
                CommonUtils.showConfirmDialog(this.activity.context, "无纪录", new QueryDetailEmptyCallback(this));
                return;
            }
            this.activity.scrollView.setVisibility(View.VISIBLE);
            // values is sized to match labels, but only the first three slots are filled.
            // rcvSubTime needs at least eight characters for the 4-2-2 date split.
            this.activity.values = new String[this.activity.labels.length];
            this.activity.values[0] = ((String) queryResponse.params.get("rcvSubTime")).substring(0, 4) + "-"
                    + ((String) queryResponse.params.get("rcvSubTime")).substring(4, 6) + "-"
                    + ((String) queryResponse.params.get("rcvSubTime")).substring(6, 8);
            this.activity.values[1] = queryResponse.params.get("rcvTotalAmt") + "元";
            this.activity.values[2] = queryResponse.params.get("payAmt") + "元";
            this.activity.showSummary();
            this.activity.showChildren(queryResponse);
            return;
        }
        // Code 401 gets the session dialog, and any other failure shows the server message.
        if (queryResponse.resultCode.equals("401")) {
            CommonUtils.showSessionDialog(this.activity.context, queryResponse.resultCode, "提示", queryResponse.message);
        } else {
            CommonUtils.showMessageDialog(this.activity.context, queryResponse.message);
        }
    }
}
