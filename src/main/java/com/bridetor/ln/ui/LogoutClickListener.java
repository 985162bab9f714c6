/*
 * Handler for the login/logout button. When the application's isTimedOut returns true, it asks the
 * user to confirm logging out, with a cancel and a confirm button. When it returns false, it shows
 * the login screen instead.
 */
package com.bridetor.ln.ui;

import android.app.AlertDialog;
import android.view.View;

final class LogoutClickListener implements android.view.View.OnClickListener {
    final ActivityLogin11 activity;

    LogoutClickListener(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(this.activity.app.isTimedOut()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
            builder.setTitle("提示").setMessage("您确定要退出登录？").
                    setNegativeButton("取消", new LogoutCancelListener(this)).
                    setPositiveButton("确定", new LogoutConfirmListener(this)).show();
        } else {
            this.activity.setupLoginScreen();
        }
    }
}
