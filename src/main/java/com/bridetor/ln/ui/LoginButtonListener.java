/*
 * Click handler that ignores double clicks. Otherwise it sets the activity's screenState to 3
 * before calling setupMainMenu.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class LoginButtonListener implements View.OnClickListener {
    final ActivityLogin11 activity;

    LoginButtonListener(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(!CommonUtils.isDoubleClick()) {
            this.activity.screenState = 3;
            this.activity.setupMainMenu();
        }
    }
}
