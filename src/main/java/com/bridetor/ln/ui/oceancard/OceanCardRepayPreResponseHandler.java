/*
 * Builds the repayment confirm screen from the repay preparation reply. After the progress dialog
 * closes, a success reply becomes an eight-slot string array. The array mixes reply params, a
 * value from the screen's details array and the label of the checked radio button. seqNb goes
 * along as its own extra, and failures go to the session dialog.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class OceanCardRepayPreResponseHandler implements ResponseListener {

    final ActivityOceanCardRepayPre pre;

    OceanCardRepayPreResponseHandler(ActivityOceanCardRepayPre pre) {
        this.pre = pre;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {

            // Slot order is the confirm screen's display order. Slots 2 to 5 and 7 carry the yuan
            // suffix, while slots 0 and 1 are copied as received.
            String[] result = new String[8];
            result[0] = (String) response.params.get("acct");
            result[1] = (String) response.params.get("repayCardAcctNb");
            // Reads index 3 of details as an amount, so details must hold at least four entries.
            result[2] = pre.details[3] + "元";

            result[3] = (String) response.params.get("repaynoIntrst") + "元";
            result[4] = (String) response.params.get("repayIntrst") + "元";
            result[5] = (String) response.params.get("repayAmt") + "元";
            // The first checked of unsettledInterestRadio, overdueInterestRadio and principalRadio
            // supplies its label, checked in that order. If none is checked, result[6] stays null.
            if (pre.unsettledInterestRadio.isChecked()) {
                result[6] = pre.unsettledInterestRadio.getText().toString();
            } else if (pre.overdueInterestRadio.isChecked()) {
                result[6] = pre.overdueInterestRadio.getText().toString();
            } else if (pre.principalRadio.isChecked()) {
                result[6] = pre.principalRadio.getText().toString();
            }
            result[7] = (String) response.params.get("totAmt") + "元";

            Bundle bundle = new Bundle();
            bundle.putStringArray("right", result);
            // seqNb is stored under its own key beside "right" rather than inside the display
            // array.
            bundle.putString("seqNb", (String) response.params.get("seqNb"));
            Intent intent = new Intent(pre.context, ActivityOceanCardRepayConfirm.class);
            intent.putExtras(bundle);

            // Request code 10, which the other screens in this package also use for their
            // launches.
            pre.startActivityForResult(intent, 10);
        } else {
            CommonUtils.showSessionDialog(pre.context, response.resultCode, "提示",
                    response.message);
        }
    }
}
