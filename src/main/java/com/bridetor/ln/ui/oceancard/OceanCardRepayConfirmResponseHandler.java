/*
 * Runs as the reply listener for the repayment confirm request. It closes the progress dialog
 * before anything else. On success it packs reply params into a string array under "right" and
 * starts ActivityOceanCardRepayOK with request code 10.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * On success, forwards the repayment result to the repay OK screen. Otherwise shows the server's
 * message.
 */
final class OceanCardRepayConfirmResponseHandler implements ResponseListener {

    final ActivityOceanCardRepayConfirm confirm;

    OceanCardRepayConfirmResponseHandler(ActivityOceanCardRepayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            String[] result = new String[6];
            result[0] = (String) response.params.get("acct");
            result[1] = (String) response.params.get("repayCardAcctNb");
            // repayIntrst and repayAmt get the yuan suffix, so a missing value shows as "null元".
            result[2] = (String) response.params.get("repayIntrst") + "元";
            result[3] = (String) response.params.get("repayAmt") + "元";
            result[4] = (String) response.params.get("totAmt");

            Bundle bundle = new Bundle();
            bundle.putStringArray("right", result);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(confirm.context, ActivityOceanCardRepayOK.class);
            // The OK screen returns result 11 when its button is tapped, and this confirm screen
            // can match that against request code 10.
            confirm.startActivityForResult(intent, 10);
        } else {
            CommonUtils.showSessionDialog(confirm.context, response.resultCode, "提示",
                    response.message);
        }
    }
}
