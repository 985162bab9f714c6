/*
 * Closes the error screen when its OK button is pressed, without setting a result code first.
 */
package com.bridetor.ln.ui;

import android.view.View;

/**
 * 错误页的确定按钮：关闭错误页
 */
final class ErrorOkClickListener implements View.OnClickListener {
    final ActivityError activity;

    ErrorOkClickListener(ActivityError activityError) {
        activity = activityError;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
