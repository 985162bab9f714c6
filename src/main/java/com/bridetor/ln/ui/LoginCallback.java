/*
 * On a successful logon reply, copies the reply's fields into static AppState and MyApplication
 * state, stores the reminder message, shows the welcome view and calls markTimedOut. Otherwise it
 * shows the server message.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.data.AppState;
import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;
import com.bridetor.ln.util.MyApplication;

/**
 * 登录应答：成功时保存客户信息并显示欢迎界面
 */
final class LoginCallback implements LogonListener {
    final ActivityLogin activity;

    LoginCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onLogonReply(LogonResponse response) {
        CommonUtils.dismissProgress();
        if(response.resultCode.equals(ResultCodes.SUCCESS)) {
            AppState.remMsg = response.remMsg;
            AppState.lastLogonDate = response.lastLogonDate;
            AppState.logonCount = response.logonCount;
            AppState.custName = response.custName;
            AppState.bindFlag = response.extraInfo;
            MessageStore.open();
            MessageStore.saveMessage(this.activity.context, response.remMsg);
            MyApplication.appTag = response.appTag;
            this.activity.showWelcome();
            // markTimedOut runs only on success; MainMenuItemClickListener opens features only
            // while app.isTimedOut() returns true.
            this.activity.app.markTimedOut();
        } else {
            // The failure dialog is shown on ActivityLogo.instance, not on this activity's
            // context.
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", response.message);
        }
    }
}
