/*
 * Handles the response to an account transaction-history query for ActivityAccountDealList. It
 * dismisses the progress indicator, appends a copy of each returned DealItem to the activity's
 * dealList, and tells the activity's handler whether a full page arrived. The callback reads and
 * writes the activity's fields directly (totalView, dealList, handler, lastPageCount,
 * loadMoreView), so those must be set up before a response comes in.
 */
package com.bridetor.ln.ui;

import android.os.Message;
import android.view.View;

import com.bridetor.ln.entity.DealItem;
import com.bridetor.ln.entity.callback.DealResultListener;
import com.bridetor.ln.entity.response.DealListResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * 帐户交易回调类
 * 执行结果回调函数onDealListResult().
 *
 */
final class AccountDealListCallback implements DealResultListener
{
    /**
     * Activity whose views, list and handler this callback updates; it is set once in the
     * constructor.
     */
    final ActivityAccountDealList listActivity;
    AccountDealListCallback(final ActivityAccountDealList activityDealList)
    {
        this.listActivity = activityDealList;
    }

    @Override
    public final void onDealListResult(DealListResponse dlResponse)
    {
        CommonUtils.dismissProgress();
        if (dlResponse.resultCode.equals(ResultCodes.SUCCESS))
        {
            // total is the server's record count across all pages, not the size of this page;
            // Integer.parseInt throws NumberFormatException when the text is not a plain integer.
            int total = Integer.parseInt(dlResponse.total);
            this.listActivity.totalView.setText(String.valueOf(total));
            DealItem[] replyItems = dlResponse.items;

            if(replyItems == null || replyItems.length <= 0)
            {

            }
            else
            {
                for(int i=0;i<replyItems.length;i++)
                {
                    // Each reply item is copied field by field into a new DealItem, so dealList
                    // grows by the page length on every successful call.
                    DealItem item = new DealItem();
                    item.date = replyItems[i].date;
                    item.summary = replyItems[i].summary;
                    item.time = replyItems[i].time;
                    item.amount = replyItems[i].amount;
                    item.balance = replyItems[i].balance;
                    item.remain = replyItems[i].remain;
                    item.type = replyItems[i].type;
                    item.flowNo = replyItems[i].flowNo;
                    item.memo = replyItems[i].memo;
                    item.account = replyItems[i].account;
                    this.listActivity.dealList.add(item);
                }


                // 每页4条，满页时继续显示加载更多
                if(replyItems.length==ActivityAccountDealList.PAGE_SIZE){
                    // what 1 means a full page arrived and more may follow; what 2 means a short
                    // page, and the handler reads its size from lastPageCount.
                    Message msg = this.listActivity.handler.obtainMessage(1);
                    this.listActivity.handler.sendMessage(msg);
                }else{
                    // lastPageCount is written before message 2 is sent, so the handler sees this
                    // page's size.
                    this.listActivity.lastPageCount=replyItems.length;
                    Message msg = this.listActivity.handler.obtainMessage(2);
                    this.listActivity.handler.sendMessage(msg);
                }

                // Example: if total is 8 and dealList now holds 8 items, load-more is hidden even
                // when the last page was full and message 1 was sent.
                if(this.listActivity.dealList.size()==total)
                    this.listActivity.loadMoreView.setVisibility(View.GONE);


            }





        }
        else
        {

            // A failed result shows the server message in a dialog titled 提示 and hides load-more.
            CommonUtils.showSessionDialog(this.listActivity.context, dlResponse.resultCode, "提示", dlResponse.message);
            this.listActivity.loadMoreView.setVisibility(View.GONE);
        }
    }

}
