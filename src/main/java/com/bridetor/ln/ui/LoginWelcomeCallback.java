/*
 * Another logon reply handler. On success it opens ActivityWelcome for a result with request code
 * 1, passing remMsg, lastLogonDate, logonCount and custNm as extras. It then replaces the stored
 * YULIU_MSG message with the reminder. On failure it shows the reply's message in an error dialog.
 * Unlike LoginResultCallback, it writes no static AppState fields.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;

final class LoginWelcomeCallback implements LogonListener {
    final ActivityLogin11 activity;

    LoginWelcomeCallback(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onLogonReply(LogonResponse response) {
        CommonUtils.dismissProgress();
        if(response.resultCode.equals(ResultCodes.SUCCESS)) {
            Intent intent = new Intent(this.activity.context, ActivityWelcome.class);
            Bundle bundle = new Bundle();
            bundle.putString("remMsg", response.remMsg);
            bundle.putString("lastLogonDate", response.lastLogonDate);
            bundle.putString("logonCount", response.logonCount);
            bundle.putString("custNm", response.custName);
            intent.putExtras(bundle);
            // The activity is started before the message store is updated. Both steps run in the
            // same call, so the welcome screen opens regardless of the store work that follows.
            this.activity.startActivityForResult(intent, 1);
            // The store is opened before the remove and again before the save.
            MessageStore.open();
            MessageStore.remove(this.activity.context, "YULIU_MSG");
            MessageStore.open();
            MessageStore.saveMessage(this.activity.context, response.remMsg);
        } else {
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", response.message);
        }
    }
}
