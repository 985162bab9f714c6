package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;

/**
 * Handles the logon reply by opening ActivityWelcome with the reply's fields as extras.
 */
final class LoginWelcomeCallback implements LogonListener {
    final ActivityLogin11 activity;

    LoginWelcomeCallback(ActivityLogin11 activitylogin11) {
        activity = activitylogin11;
    }

    public final void onLogonReply(LogonResponse logonresponse) {
        CommonUtils.dismissProgress();
        if(logonresponse.resultCode.equals(ResultCodes.SUCCESS)) {
            Intent intent = new Intent(this.activity.context, ActivityWelcome.class);
            Bundle bundle = new Bundle();
            bundle.putString("remMsg", logonresponse.remMsg);
            bundle.putString("lastLogonDate", logonresponse.lastLogonDate);
            bundle.putString("logonCount", logonresponse.logonCount);
            bundle.putString("custNm", logonresponse.custName);
            intent.putExtras(bundle);
            this.activity.startActivityForResult(intent, 1);
            // The message under YULIU_MSG is cleared before the new remMsg is saved. open() is
            // called before each store operation.
            MessageStore.open();
            MessageStore.remove(this.activity.context, "YULIU_MSG");
            MessageStore.open();
            MessageStore.saveMessage(this.activity.context, logonresponse.remMsg);
        } else {
            // The failure dialog is shown on ActivityLogo.instance, not on this activity.
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", logonresponse.message);
        }
    }
}
