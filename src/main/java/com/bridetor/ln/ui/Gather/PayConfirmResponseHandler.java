package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.network.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class PayConfirmResponseHandler implements ResponseListener {
    final PayConfirmClickListener parent;

    PayConfirmResponseHandler(PayConfirmClickListener payConfirmClickListener) {
        this.parent = payConfirmClickListener;
    }

    @Override
    public final void onResponse(QueryResponse queryResponse) {
        CommonUtils.dismissProgress();
        if (queryResponse.code.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showConfirmDialog(this.parent.activity.context, queryResponse.message, new PayConfirmSuccessCallback(this));
        } else if (queryResponse.code.equals("401")) {
            CommonUtils.showSessionDialog(this.parent.activity.context, queryResponse.code, "提示", queryResponse.message);
        } else {
            CommonUtils.showConfirmDialog(this.parent.activity.context, queryResponse.message, new PayConfirmFailCallback(this));
        }
    }
}
