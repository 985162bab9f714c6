/*
 * Validates the trade password and SMS code typed on ActivityGatheringPayConfirm. When both pass,
 * it sends one service request whose reply goes to PayConfirmResponseHandler.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

final class PayConfirmClickListener implements View.OnClickListener {
    final ActivityGatheringPayConfirm activity;

    PayConfirmClickListener(ActivityGatheringPayConfirm activityGatheringPayConfirm) {
        this.activity = activityGatheringPayConfirm;
    }

    @Override
    public final void onClick(View view) {
        String password = this.activity.passwordInput.getText().toString();
        String verifyCode = this.activity.verifyCodeInput.getText().toString();
        // Checks run in order and stop at the first failure: empty password, then empty code, then
        // a code shorter than four characters. Nothing is sent on any failure.
        if (CommonUtils.isEmpty(password)) {
            CommonUtils.showMessageDialog(this.activity.context, "请输入交易密码");
        } else if (CommonUtils.isEmpty(verifyCode)) {
            CommonUtils.showMessageDialog(this.activity.context, "请输入短信验证码");
        } else if (verifyCode.length() < 4) {
            CommonUtils.showMessageDialog(this.activity.context, "短信验证码为4位");
        } else {
            // The progress indicator shown here is dismissed by PayConfirmResponseHandler when the
            // reply arrives.
            CommonUtils.showProgress(this.activity.context);
            // Four name/value pairs. The password goes out only as the output of
            // CommonUtils.sha1Hex, and seqNumber comes from the activity.
            String[][] fields = new String[4][2];
            fields[0][0] = "serviceType";
            fields[0][1] = "MBS9600120";
            fields[1][0] = "payPwd";
            fields[1][1] = CommonUtils.sha1Hex(password);
            fields[2][0] = "checkCode";
            fields[2][1] = verifyCode;
            fields[3][0] = "seqNb";
            fields[3][1] = this.activity.seqNumber;
            NetworkManager.getInstance().send(new ServiceRequest(fields), new PayConfirmResponseHandler(this));
        }
    }
}
