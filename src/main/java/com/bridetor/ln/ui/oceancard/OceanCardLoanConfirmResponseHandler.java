/*
 * Handles the server reply to a loan confirmation. The progress dialog is closed first. A success
 * reply becomes six display strings that go to the loan OK screen. Any other result code goes to
 * the session dialog along with the server message.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class OceanCardLoanConfirmResponseHandler implements ResponseListener {

    final ActivityOceanCardLoanConfirm confirm;

    OceanCardLoanConfirmResponseHandler(ActivityOceanCardLoanConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {

            // Slot order is the display order carried under the key "right". The amounts get the
            // yuan suffix, so a missing param shows as "null元" through string concatenation.
            String[] result = new String[6];
            result[0] = (String) response.params.get("loanAcct");
            result[1] = (String) response.params.get("loanAmt") + "元";
            result[2] = (String) response.params.get("use_Lmt") + "元";
            // Only loanProvDt is reformatted, through formatCompactDate; the other slots are
            // copied as received.
            result[3] = CommonUtils.formatCompactDate((String) response.params.get("loanProvDt"));
            result[4] = (String) response.params.get("intrstRate");
            result[5] = (String) response.params.get("intrstType");

            Bundle bundle = new Bundle();
            bundle.putStringArray("right", result);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(confirm.context, ActivityOceanCardLoanOK.class);
            // Request code 10 lets this screen recognise the OK screen's return, and that screen
            // finishes with result 11 when its button is tapped.
            confirm.startActivityForResult(intent, 10);

        } else {
            CommonUtils.showSessionDialog(confirm.context, response.resultCode, "提示",
                    response.message);
        }

    }
}
