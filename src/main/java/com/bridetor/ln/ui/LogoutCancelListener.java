/*
 * Cancel button for the logout confirmation built by LogoutClickListener. It only closes the
 * dialog, so the session is kept.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

final class LogoutCancelListener implements android.content.DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutCancelListener(LogoutClickListener logclicklistener) {
        owner = logclicklistener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
