/*
 * Load-more control of the transfer record list. After the double-click guard it asks for the next
 * page, which starts one past the records already held.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账记录列表-加载更多监听类
 *
 */
final class DealTransfer2MoreClickListener implements View.OnClickListener
{
    final DealTransfer2 transferActivity;

    DealTransfer2MoreClickListener(final DealTransfer2 transferActivity)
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
