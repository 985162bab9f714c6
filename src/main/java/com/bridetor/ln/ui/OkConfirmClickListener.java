/*
 * Closes the transfer success screen when its confirm button is tapped, and ignores repeated taps.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账成功界面的确定按钮监听
 *
 */
final class OkConfirmClickListener implements View.OnClickListener
{
    final ActivityInnerTransferOK okActivity;

    OkConfirmClickListener(final ActivityInnerTransferOK okActivity)
    {
        super();
        this.okActivity = okActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        // The result is set before finish so that the caller receives code 11.
        this.okActivity.setResult(11);//返回结果码11，关闭整个转账流程
        this.okActivity.finish();
    }
}
