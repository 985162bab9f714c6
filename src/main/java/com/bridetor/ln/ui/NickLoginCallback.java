package com.bridetor.ln.ui;

import com.bridetor.ln.data.AppState;
import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.data.response.LogonResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;
import com.bridetor.ln.util.MyApplication;

/**
 * 昵称登录应答：成功时保存客户信息并显示欢迎界面
 */
final class NickLoginCallback implements LogonListener {
    final ActivityLogin activity;

    NickLoginCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onLogonReply(LogonResponse logonresponse) {
        CommonUtils.dismissProgress();
        if(logonresponse.resultCode.equals(ResultCodes.SUCCESS)) {
            AppState.remMsg = logonresponse.remMsg;
            AppState.lastLogonDate = logonresponse.lastLogonDate;
            AppState.logonCount = logonresponse.logonCount;
            AppState.custName = logonresponse.custName;
            AppState.bindFlag = logonresponse.extraInfo;
            MessageStore.open();
            MessageStore.saveMessage(this.activity.context, logonresponse.remMsg);
            MyApplication.appTag = logonresponse.appTag;
            this.activity.showWelcome();
            this.activity.app.markTimedOut();
        } else {
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", logonresponse.message);
        }
    }
}
