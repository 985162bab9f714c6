/*
 * Receives the pay-confirm reply and first dismisses the progress started by
 * PayConfirmClickListener. It then picks one of three dialogs by result code.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class PayConfirmResponseHandler implements ResponseListener {
    final PayConfirmClickListener parent;

    PayConfirmResponseHandler(PayConfirmClickListener payConfirmClickListener) {
        this.parent = payConfirmClickListener;
    }

    @Override
    public final void onResponse(QueryResponse queryResponse) {
        CommonUtils.dismissProgress();
        // Success leads to PayConfirmSuccessCallback, which sets a result before finishing, and
        // code 401 gets the session dialog. Any other code leads to PayConfirmFailCallback, which
        // only finishes.
        if (queryResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showConfirmDialog(this.parent.activity.context, queryResponse.message, new PayConfirmSuccessCallback(this));
        } else if (queryResponse.resultCode.equals("401")) {
            CommonUtils.showSessionDialog(this.parent.activity.context, queryResponse.resultCode, "提示", queryResponse.message);
        } else {
            CommonUtils.showConfirmDialog(this.parent.activity.context, queryResponse.message, new PayConfirmFailCallback(this));
        }
    }
}
