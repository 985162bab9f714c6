/*
 * Mirrors the checkbox into ActivityLogin.phoneAutoLogin on every change.
 */
package com.bridetor.ln.ui;

import android.widget.CompoundButton;

/**
 * 保存手机号复选框
 */
final class PhoneAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityLogin activity;

    PhoneAutoCheckListener(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
        // Only the flag is set here; nothing is saved by this listener.
        this.activity.phoneAutoLogin = flag;
    }
}
