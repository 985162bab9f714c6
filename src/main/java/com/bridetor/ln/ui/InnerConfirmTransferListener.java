/*
 * Routes the result of an inner transfer to the next screen once the progress dialog is dismissed.
 * The result code selects a success screen, a timeout screen, a session dialog or a failure
 * screen. Each screen is started for result with request code 10. The success screen gets the
 * transfer details copied from the confirm activity's views rather than from the response.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.callback.InnerTransferCallback;
import com.bridetor.ln.service.response.TransferResponse;
import com.bridetor.ln.util.CommonUtils;

final class InnerConfirmTransferListener implements InnerTransferCallback
{
    final ActivityInnerConfirm confirmActivity;
    
    InnerConfirmTransferListener(final ActivityInnerConfirm activityInnerConfirm) {
        this.confirmActivity = activityInnerConfirm;
    }
    
    @Override
    public final void onTransferResult(final TransferResponse transferResponse) {
        CommonUtils.dismissProgress();
        // Codes are compared in order: SUCCESS, then "800005", then "401". Anything else,
        // including an unrecognised code, falls through to the failure screen. resultCode must not
        // be null, since equals is called on it.
        if (transferResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final Intent intent = new Intent();
            intent.setClass(this.confirmActivity.innerConfirmContext, ActivityInnerTransferOK.class);
            final Bundle extras = new Bundle();
            extras.putString("payCardAcctNb", this.confirmActivity.payAcctView.getText().toString());
            extras.putString("rcvCustNm", this.confirmActivity.recNameView.getText().toString());
            extras.putString("rcvAcct", this.confirmActivity.recAcctView.getText().toString());
            extras.putString("transAmt", this.confirmActivity.transAmtView.getText().toString());
            // fee holds whatever InnerConfirmSmsListener last wrote into feeView.
            extras.putString("fee", this.confirmActivity.feeView.getText().toString());
            extras.putInt("success_msg", 1);
            intent.putExtras(extras);
            this.confirmActivity.startActivityForResult(intent, 10);
        }
        else if (transferResponse.resultCode.equals("800005")) {
            final Intent intent = new Intent(this.confirmActivity.innerConfirmContext, ActivityTransTimeOut.class);
            final Bundle extras = new Bundle();
            extras.putInt("timeout_msg", 1);
            intent.putExtras(extras);
            this.confirmActivity.startActivityForResult(intent, 10);
        }
        else if (transferResponse.resultCode.equals("401")) {
            CommonUtils.showSessionDialog(this.confirmActivity.innerConfirmContext, transferResponse.resultCode, "提示", transferResponse.message);
        }
        else {
            final Intent intent = new Intent(this.confirmActivity.innerConfirmContext, ActivityInnerTransferFail.class);
            final Bundle extras = new Bundle();
            // The server message goes to the failure screen under "failmsg", with the fail_msg
            // integer set to 1 beside it.
            extras.putString("failmsg", transferResponse.message);
            extras.putInt("fail_msg", 1);
            intent.putExtras(extras);
            this.confirmActivity.startActivityForResult(intent, 10);
        }
    }
}
