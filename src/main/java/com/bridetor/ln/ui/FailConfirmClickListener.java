/*
 * OK button of the transfer failure screen. After the double-click guard it finishes with result
 * code 11, which the shown list and search screens pass up before finishing themselves.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账失败界面的确定按钮监听
 *
 */
final class FailConfirmClickListener implements View.OnClickListener
{
    final ActivityInnerTransferFail failActivity;

    FailConfirmClickListener(final ActivityInnerTransferFail failActivity)
    {
        super();
        this.failActivity = failActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        this.failActivity.setResult(11);//返回结果码11，关闭整个转账流程
        this.failActivity.finish();
    }
}
