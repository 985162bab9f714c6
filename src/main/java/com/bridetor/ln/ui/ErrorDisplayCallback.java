/*
 * Response listener that reacts only to failed replies. For any result code other than
 * ResultCodes.SUCCESS it dismisses the progress indicator and shows the reply's message in a
 * session dialog; successful replies are ignored here.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class ErrorDisplayCallback implements ResponseListener {
    final ActivityLogin11 activity;

    ErrorDisplayCallback(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onResponse(QueryResponse response) {
        if(!response.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.dismissProgress();
            CommonUtils.showSessionDialog(this.activity.context, response.resultCode, "提示", response.message);
        }
    }
}
