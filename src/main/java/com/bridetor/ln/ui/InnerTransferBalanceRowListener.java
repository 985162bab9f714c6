/*
 * Starts a balance query for the chosen pay account. If payNumText still holds the select-account
 * prompt, it shows an error dialog instead.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class InnerTransferBalanceRowListener implements View.OnClickListener
{
    final ActivityInnerTransfer transferActivity;
    
    InnerTransferBalanceRowListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            // The check is an exact string match, so the prompt text set on payNumText must stay
            // identical to this literal.
            if (this.transferActivity.payNumText.getText().toString().equals("请选择付款账户")) {
                CommonUtils.showErrorDialog(this.transferActivity.context, "提示", "请选择账号");
            }
            else {
                this.transferActivity.queryPayAccount();
            }
        }
    }
}
