package com.bridetor.ln.ui;

import android.widget.CompoundButton;

final class PhoneRememberCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ActivityLogin11 activity;

    PhoneRememberCheckListener(ActivityLogin11 activitylogin11) {
        activity = activitylogin11;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Only keeps the checkbox state in phoneRememberFlag. Nothing is saved here.
        this.activity.phoneRememberFlag = flag;
    }
}
