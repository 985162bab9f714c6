/*
 * Copies the checkbox state into the activity's phoneRememberFlag on every change; nothing else is
 * stored here.
 */
package com.bridetor.ln.ui;

import android.widget.CompoundButton;

final class PhoneRememberCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ActivityLogin11 activity;

    PhoneRememberCheckListener(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
        this.activity.phoneRememberFlag = flag;
    }
}
