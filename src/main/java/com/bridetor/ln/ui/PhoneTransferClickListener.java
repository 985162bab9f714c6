/*
 * Opens ActivityPhoneTransfer, from the phonetrans package, from ActivityTransMenu when its button
 * is tapped, and ignores taps that CommonUtils.isDoubleClick flags as repeats.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.ln.ui.phonetrans.ActivityPhoneTransfer;
import com.bridetor.ln.util.CommonUtils;

/**
 * 手机号转账-按钮监听类
 *
 */
final class PhoneTransferClickListener implements View.OnClickListener
{
    final ActivityTransMenu menuActivity;

    PhoneTransferClickListener(final ActivityTransMenu menuActivity)
    {
        super();
        this.menuActivity = menuActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;
//       手机号转账有单独的界面
        Intent intent = new Intent(this.menuActivity.context, ActivityPhoneTransfer.class);
        // The result comes back to menuActivity under request code 1234, the same code as the
        // other menu entries.
        this.menuActivity.startActivityForResult(intent, 1234);
    }
}
