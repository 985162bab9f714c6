/*
 * The form's fields are read from the views when the reply arrives. The confirm screen therefore
 * gets what the form shows at that moment, together with the reply's fee, seqNb and smsid.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.callback.InnerSmsCallback;
import com.bridetor.ln.service.response.SmsCodeResponse;
import com.bridetor.ln.util.CommonUtils;

/**
 * Handles the reply to the transfer form (step 1): on success the confirm screen opens with the
 * form's values and the reply's sequence number and fee, with request code 10.
 */
final class TransferResultHandler implements InnerSmsCallback
{
    final ActivityInnerTransfer transferActivity;
    
    TransferResultHandler(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onSmsCodeResult(final SmsCodeResponse smsCodeResponse) {
        CommonUtils.dismissProgress();
        if (smsCodeResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final Bundle extras = new Bundle();
            extras.putString("payCardAcctNb", this.transferActivity.payNumText.getText().toString());
            extras.putString("rcvAcct", this.transferActivity.gatherNumEdit.getText().toString());
            extras.putString("rcvCustNm", this.transferActivity.gatherNameEdit.getText().toString());
            // The amount is passed as the raw text of the field, without parsing.
            extras.putString("transAmt", this.transferActivity.transferMoneyEdit.getText().toString());
            extras.putString("fee", smsCodeResponse.fee);
            extras.putString("memo", this.transferActivity.memoText.getText().toString());
            extras.putString("seqNb", smsCodeResponse.seqNb);
            // The "保存收款人" box of the form.
            extras.putString("isSavePyeAcct", this.transferActivity.autoCheckBox.isChecked() ? "1" : "0");
            // smsid from the reply is passed on, so the confirm screen receives it alongside
            // seqNb.
            extras.putString("smsid", smsCodeResponse.smsid);
            final Intent intent = new Intent(this.transferActivity.context, ActivityInnerConfirm.class);
            intent.putExtras(extras);
            this.transferActivity.startActivityForResult(intent, 10);
        }
        else {
            // On any other result code nothing is opened; the result code and the server message
            // go to the session dialog.
            CommonUtils.showSessionDialog(this.transferActivity.context, smsCodeResponse.resultCode, "提示", smsCodeResponse.message);
        }
    }
}
