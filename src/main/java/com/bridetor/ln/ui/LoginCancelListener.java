package com.bridetor.ln.ui;

import android.content.DialogInterface;

final class LoginCancelListener implements android.content.DialogInterface.OnClickListener {
    final ActivityLogin11 activity;

    LoginCancelListener(ActivityLogin11 activitylogin11) {
        activity = activitylogin11;
    }

    /**
     * Only closes the dialog. No login state changes.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
