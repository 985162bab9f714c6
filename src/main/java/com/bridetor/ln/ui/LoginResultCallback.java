/*
 * Handles the logon reply. On success it copies the customer name, reminder message, last logon
 * date, logon count and extra info into static AppConfig and AppState fields. It then replaces the
 * stored YULIU_MSG message with the new reminder, records appTag, shows the welcome screen and
 * calls markTimedOut on the application. A failed reply shows its message in an error dialog.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.data.AppConfig;
import com.bridetor.ln.data.AppState;
import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;
import com.bridetor.ln.util.MyApplication;

final class LoginResultCallback implements LogonListener {
    final ActivityLogin11 activity;

    LoginResultCallback(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onLogonReply(LogonResponse response) {
        CommonUtils.dismissProgress();
        // Resets the shared dialogShowing flag on every reply, before any dialog below can be
        // shown.
        CommonUtils.dialogShowing = false;
        if(response.resultCode.equals(ResultCodes.SUCCESS)) {
            AppConfig.custName = response.custName;
            AppState.remMsg = response.remMsg;
            AppState.lastLogonDate = response.lastLogonDate;
            AppState.logonCount = response.logonCount;
            AppState.custName = response.custName;
            // The reply's extraInfo is kept as AppState.bindFlag.
            AppState.bindFlag = response.extraInfo;
            // MessageStore.open is called before each store operation: once before the remove and
            // again before the save.
            MessageStore.open();
            MessageStore.remove(this.activity.context, "YULIU_MSG");
            MessageStore.open();
            MessageStore.saveMessage(this.activity.context, response.remMsg);
            // MenuItemClickListener later reads appTag to build the movie-ticket URL.
            MyApplication.appTag = response.appTag;
            this.activity.setupWelcomeScreen();
            this.activity.app.markTimedOut();
        } else {
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", response.message);
        }
    }
}
