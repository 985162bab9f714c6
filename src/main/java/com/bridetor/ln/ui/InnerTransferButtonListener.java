/*
 * Opens ActivityInnerTransfer from the transfer menu when the button is tapped, and ignores
 * repeated taps.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 行内转账-按钮监听类
 *
 */
final class InnerTransferButtonListener implements View.OnClickListener
{
    final ActivityTransMenu menuActivity;

    InnerTransferButtonListener(final ActivityTransMenu menuActivity)
    {
        super();
        this.menuActivity = menuActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;
//        按钮被点击后启动行内转账界面
        Intent intent = new Intent(this.menuActivity.context, ActivityInnerTransfer.class);
        // Started for a result, so the return comes back to ActivityTransMenu tagged with request
        // code 1234.
        this.menuActivity.startActivityForResult(intent, 1234);
    }
}
