/*
 * Opens ActivityOuterTransfer from ActivityTransMenu when its button is tapped, and ignores taps
 * that CommonUtils.isDoubleClick reports as repeats.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 跨行转账-按钮监听类
 *
 */
final class OuterTransferClickListener implements View.OnClickListener
{
    final ActivityTransMenu menuActivity;

    OuterTransferClickListener(final ActivityTransMenu menuActivity)
    {
        super();
        this.menuActivity = menuActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        Intent intent = new Intent(this.menuActivity.context, ActivityOuterTransfer.class);
        // Request code 1234 is shared with the other transfer-menu listeners.
        this.menuActivity.startActivityForResult(intent, 1234);

    }
}
