/*
 * On a click, asks the held login activity to show its main menu; which view was clicked does not
 * matter.
 */
package com.bridetor.ln.ui;

import android.view.View;

/**
 * 欢迎界面按钮：进入主菜单
 */
final class WelcomeButtonListener implements View.OnClickListener {
    final ActivityLogin activity;

    WelcomeButtonListener(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.showMainMenu();
    }
}
