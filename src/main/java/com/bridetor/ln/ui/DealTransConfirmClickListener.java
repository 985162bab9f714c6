/*
 * Confirm button of the transfer verification screen. It drops a tap that falls within the
 * double-click window, then starts the owner's flow-detail query, so one press sends one request.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账查证-确定按钮监听类
 *
 */
final class DealTransConfirmClickListener implements View.OnClickListener
{
    final ActivityDealTransQuery queryActivity;

    DealTransConfirmClickListener(final ActivityDealTransQuery queryActivity)
    {
        super();
        this.queryActivity = queryActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;
        //按流水号查证这笔转账
        this.queryActivity.queryFlowDetail();
    }
}
