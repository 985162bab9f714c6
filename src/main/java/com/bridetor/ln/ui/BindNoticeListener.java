/*
 * Dismisses the phone-binding notice by cancelling the dialog that was clicked. The held login
 * activity and the button index play no part in the click.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

/**
 * 手机绑定提示的确认按钮：只关闭对话框
 */
final class BindNoticeListener implements DialogInterface.OnClickListener {
    final ActivityLogin activity;

    BindNoticeListener(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
