/*
 * Dialog button listener whose click only cancels the dialog, leaving the ActivityBase and its
 * session untouched.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

final class ExitCancelListener implements android.content.DialogInterface.OnClickListener {
    final ActivityBase activity;

    ExitCancelListener(ActivityBase activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
