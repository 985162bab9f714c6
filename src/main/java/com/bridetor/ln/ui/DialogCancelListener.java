/*
 * Cancels whichever dialog delivered the click, for any button index, on the welcome screen.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

/**
 * 欢迎界面对话框点击取消的监听类
 *
 */
final class DialogCancelListener implements DialogInterface.OnClickListener
{
    final ActivityWelcome welcomeActivity;

    DialogCancelListener(final ActivityWelcome activityWelcome)
    {
        super();
        this.welcomeActivity = activityWelcome;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, 
                              final int i)
    {
        dialogInterface.cancel();
    }
}
