/*
 * Handles the reply to a gathering submission. On success with no returned phones, it shows the
 * message and finishes via ReceiveNextDoneCallback. Otherwise it opens ActivityGatherReceiveLast
 * with the returned lists.
 */
package com.bridetor.ln.ui.Gather;

import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class ReceiveNextResponseHandler implements ResponseListener {
    final ActivityGatherReceiveNext activity;

    ReceiveNextResponseHandler(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void onResponse(QueryResponse queryResponse) {
        CommonUtils.dismissProgress();
        if (queryResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            String names = (String) queryResponse.params.get("totalNm");
            String phones = (String) queryResponse.params.get("totalPhone");
            // totalNm is read only after this check and must be present whenever totalPhone is, or
            // split fails on null.
            if (CommonUtils.isEmpty(phones)) {
                CommonUtils.showConfirmDialog(this.activity.context, queryResponse.message, new ReceiveNextDoneCallback(this));
                return;
            }
            // Both strings are split on a literal bar. For example, "a|b|" gives [a, b], because
            // String.split drops trailing empty strings.
            String[] nameList = names.split("\\|");
            String[] phoneList = phones.split("\\|");
            Bundle bundle = new Bundle();
            bundle.putStringArray("left", phoneList);
            bundle.putStringArray("right", nameList);
            this.activity.openActivity(this.activity.context, ActivityGatherReceiveLast.class, bundle);
            return;
        }
        // Every non-success code, not only 401, goes to the session dialog.
        CommonUtils.showSessionDialog(this.activity.context, queryResponse.resultCode, "提示", queryResponse.message);
    }
}
