/*
 * Confirming logout closes the dialog and clears the application session. It also nulls both the
 * static session key and the session id that the handshake tasks set, and puts the login image
 * back on the button.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

import com.bridetor.ln.R;
import com.bridetor.ln.net.RequestParams;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener logclicklistener) {
        owner = logclicklistener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        owner.activity.app.clearSession();
        RequestParams.sessionKey = null;
        RequestParams.session = null;
        owner.activity.loginButtonImage.setImageResource(R.drawable.login);
    }
}
