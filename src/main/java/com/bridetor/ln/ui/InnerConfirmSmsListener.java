/*
 * Handles the reply to an SMS verification-code request on the inner-transfer confirm screen. The
 * progress dialog is dismissed first. A success stores the reply's seqNb and fee on the activity,
 * and any other code goes to showSessionDialog with the server message.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.callback.InnerSmsCallback;
import com.bridetor.ln.service.response.SmsCodeResponse;
import com.bridetor.ln.util.CommonUtils;

final class InnerConfirmSmsListener implements InnerSmsCallback
{
    final ActivityInnerConfirm confirmActivity;
    
    InnerConfirmSmsListener(final ActivityInnerConfirm activityInnerConfirm) {
        this.confirmActivity = activityInnerConfirm;
    }
    
    @Override
    public final void onSmsCodeResult(final SmsCodeResponse smsCodeResponse) {
        CommonUtils.dismissProgress();
        if (smsCodeResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showToast(this.confirmActivity.innerConfirmContext, "短信验证码获取成功", true);
            this.confirmActivity.seqNb = smsCodeResponse.seqNb;
            // InnerConfirmTransferListener later copies feeView's text into the success screen's
            // extras.
            this.confirmActivity.feeView.setText(smsCodeResponse.fee);
        }
        else {
            CommonUtils.showSessionDialog(this.confirmActivity.innerConfirmContext, smsCodeResponse.resultCode, "提示", smsCodeResponse.message);
        }
    }
}
