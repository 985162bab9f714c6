/*
 * Account row of the transfer query screen. After the double-click guard it starts the
 * account-list request whose reply leads to the account picker.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账交易查询-账户行监听类：查询账户列表以选择账户
 *
 */
final class DealTransferSearchAcctListener implements View.OnClickListener
{
    final DealTransferSearch searchActivity;

    DealTransferSearchAcctListener(final DealTransferSearch searchActivity)
    {
        super();
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        this.searchActivity.queryAccounts();
    }
}
