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
        if (CommonUtils.isEmpty(password)) {
            CommonUtils.showMessageDialog(this.activity.context, "请输入交易密码");
        } else if (CommonUtils.isEmpty(verifyCode)) {
            CommonUtils.showMessageDialog(this.activity.context, "请输入短信验证码");
        } else if (verifyCode.length() < 4) {
            CommonUtils.showMessageDialog(this.activity.context, "短信验证码为4位");
        } else {
            CommonUtils.showProgress(this.activity.context);
            String[][] strArr = new String[4][2];
            strArr[0][0] = "serviceType";
            strArr[0][1] = "MBS9600120";
            strArr[1][0] = "payPwd";
            strArr[1][1] = CommonUtils.sha1Hex(password);
            strArr[2][0] = "checkCode";
            strArr[2][1] = verifyCode;
            strArr[3][0] = "seqNb";
            strArr[3][1] = this.activity.seqNumber;
            NetworkManager.getInstance().send(new ServiceRequest(strArr), new PayConfirmResponseHandler(this));
        }
    }
}
