/*
 * Applies the page-arrival messages that DealTransfer2Callback sends to DealTransfer2's list. It
 * is built with the no-argument Handler constructor, so messages run on the Looper of the thread
 * that created it.
 */
package com.bridetor.ln.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class DealTransfer2Handler extends Handler
{
    final DealTransfer2 transferActivity;
    DealTransfer2Handler(final DealTransfer2 transferActivity)
    {
        super();
        this.transferActivity = transferActivity;
    }
    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
            {
                // what 1 means a full page arrived, so itemCount grows by PAGE_SIZE;
                // fitListViewHeight runs after notifyDataSetChanged so that it measures the new
                // rows.
                this.transferActivity.adapter.itemCount+=DealTransferSearch.PAGE_SIZE;
                this.transferActivity.adapter.notifyDataSetChanged();
                CommonUtils.fitListViewHeight(this.transferActivity.listView);
                break;
            }
            case 2:
            {
                // what 2 means a short page arrived; itemCount grows by lastPageCount, which the
                // callback sets before sending, and load-more is hidden.
                this.transferActivity.adapter.itemCount+= this.transferActivity.lastPageCount;
                this.transferActivity.adapter.notifyDataSetChanged();
                CommonUtils.fitListViewHeight(this.transferActivity.listView);
                this.transferActivity.loadMoreView.setVisibility(View.GONE);

                break;
            }

        }
        // dialogShowing is reset after every message, including what values not handled above.
        CommonUtils.dialogShowing= false;
        super.handleMessage(msg);

    }
}
