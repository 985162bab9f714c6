/*
 * Dialog button listener tied to ActivityLogin11 whose click only cancels the dialog, without
 * touching the activity.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

final class LoginCancelListener implements android.content.DialogInterface.OnClickListener {
    final ActivityLogin11 activity;

    LoginCancelListener(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
