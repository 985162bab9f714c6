/*
 * Handles the gathering query reply after dismissing progress. Records are handed to the activity
 * with a result type chosen by its operationFlag, and the matching tab is shown. An empty result
 * or an error shows a message, and code 401 shows a session dialog.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class QueryResponseCallback implements ResponseListener {

    final ActivityGatherQuery activity;

    QueryResponseCallback(ActivityGatherQuery activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();

        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            // A null and an empty records array both lead to the no-records message, and then
            // neither tab's visibility is changed.
            if (response.records != null && response.records.length > 0) {
                // Flag "01" loads result type 0 into tab 1; any other flag loads type 1 into tab
                // 2. The other tab is hidden.
                if (activity.operationFlag.equals("01")) {
                    activity.onQueryResult(response, 0);
                    activity.tab1Layout.setVisibility(View.VISIBLE);
                    activity.tab2Layout.setVisibility(View.GONE);
                } else {
                    activity.onQueryResult(response, 1);
                    activity.tab2Layout.setVisibility(View.VISIBLE);
                    activity.tab1Layout.setVisibility(View.GONE);
                }
            } else {
                CommonUtils.showMessageDialog(activity.context, "\u65E0\u7EAA\u5F55");
            }
        } else if (response.resultCode.equals("401")) {
            // Only the 401 code goes to showSessionDialog, passing the code itself along with the
            // server message.
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "\u63D0\u793A", response.message);
        } else {
            CommonUtils.showMessageDialog(activity.context, response.message);
        }
    }
}
