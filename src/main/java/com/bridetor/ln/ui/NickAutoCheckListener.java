/*
 * Mirrors the checkbox into ActivityLogin.nickAutoLogin on every change.
 */
package com.bridetor.ln.ui;

import android.widget.CompoundButton;

/**
 * 保存昵称复选框
 */
final class NickAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityLogin activity;

    NickAutoCheckListener(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
        // Only the flag is set here; nothing is saved by this listener.
        this.activity.nickAutoLogin = flag;
    }
}
