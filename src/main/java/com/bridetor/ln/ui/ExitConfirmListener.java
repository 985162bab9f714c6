/*
 * Confirming exit finishes the activity, clears the application session and drops the static
 * session key held in RequestParams.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

import com.bridetor.ln.net.RequestParams;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ActivityBase activity;

    ExitConfirmListener(ActivityBase activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
        this.activity.app.clearSession();
        // Clears the 24-byte key that the handshake tasks store in RequestParams before they post.
        RequestParams.sessionKey = null;
    }
}
