package com.bridetor.ln.ui;

import com.bridetor.ln.data.AppConfig;
import com.bridetor.ln.data.AppState;
import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;
import com.bridetor.ln.util.MyApplication;

/**
 * On success, copies reply fields into static AppConfig, AppState and MyApplication before showing
 * the welcome screen.
 */
final class LoginResultCallback implements LogonListener {
    final ActivityLogin11 activity;

    LoginResultCallback(ActivityLogin11 activitylogin11) {
        activity = activitylogin11;
    }

    public final void onLogonReply(LogonResponse logonresponse) {
        CommonUtils.dismissProgress();
        CommonUtils.dialogShowing = false;
        if(logonresponse.resultCode.equals(ResultCodes.SUCCESS)) {
            AppConfig.custName = logonresponse.custName;
            AppState.remMsg = logonresponse.remMsg;
            AppState.lastLogonDate = logonresponse.lastLogonDate;
            AppState.logonCount = logonresponse.logonCount;
            AppState.custName = logonresponse.custName;
            AppState.bindFlag = logonresponse.extraInfo;
            // YULIU_MSG is cleared before the new remMsg is saved. open() precedes each store
            // call.
            MessageStore.open();
            MessageStore.remove(this.activity.context, "YULIU_MSG");
            MessageStore.open();
            MessageStore.saveMessage(this.activity.context, logonresponse.remMsg);
            MyApplication.appTag = logonresponse.appTag;
            this.activity.setupWelcomeScreen();
            // Menu items show the login screen while isTimedOut() is false. This call follows
            // every successful logon.
            this.activity.app.markTimedOut();
        } else {
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", logonresponse.message);
        }
    }
}
