/*
 * Load-more control of the verification list. After the double-click guard it requests the next
 * page of the selected account's transfers from the owning activity.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账查证列表-加载更多监听类
 *
 */
final class DealTransfer3MoreClickListener implements View.OnClickListener
{
    final DealTransfer3 transferActivity;

    DealTransfer3MoreClickListener(final DealTransfer3 transferActivity)
    {
        super();
        this.transferActivity = transferActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        this.transferActivity.queryTransfers();
    }
}
