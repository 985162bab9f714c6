/*
 * Confirm button for the pay-password dialog opened by the 股金查询 menu entry. It reads the typed
 * text into the activity's payPassword, closes the dialog and hides the input. It then shows an
 * error for an empty password or one outside 6 to 12 characters; otherwise it shows progress and
 * sends request MBS5000310.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

import com.bridetor.ln.util.CommonUtils;

final class PasswordConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MenuItemClickListener menuListener;

    PasswordConfirmListener(MenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	menuListener.activity.payPassword = menuListener.activity.payPasswordEdit.getText().toString();
        dialog.cancel();
        menuListener.activity.hidePayInput();
        // Emptiness is checked first, so the length check below never runs on an empty value.
        if(CommonUtils.isEmpty(menuListener.activity.payPassword))
            CommonUtils.showErrorDialog(menuListener.activity.context, "提示", "请输入密码");
        else
            if(menuListener.activity.payPassword.length() < 6 || menuListener.activity.payPassword.length() > 12) {
                CommonUtils.showErrorDialog(menuListener.activity.context, "提示", "密码长度为6-12位");
            } else {
                CommonUtils.showProgress(menuListener.activity.context);
                menuListener.activity.requestService("MBS5000310");
            }
    }
}
