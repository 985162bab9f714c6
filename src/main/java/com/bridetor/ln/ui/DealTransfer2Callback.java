/*
 * Handles one page of transfer records for DealTransfer2. It dismisses the progress indicator and
 * appends copies of the returned TransferItems to transferList. It then posts message 1 or 2 to
 * the activity's handler, which grows the adapter's itemCount and refits the ListView. A
 * non-success code shows a dialog instead.
 */
package com.bridetor.ln.ui;

import android.os.Message;
import android.view.View;

import com.bridetor.ln.entity.TransferItem;
import com.bridetor.ln.entity.callback.TransferListCallback;
import com.bridetor.ln.entity.response.TransferListResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * 转账交易查询回调类,实现接口TransferListCallback
 *
 */
final class DealTransfer2Callback implements TransferListCallback
{
	final DealTransfer2 transferActivity;
	DealTransfer2Callback(final DealTransfer2 transferActivity)
	{
		super();
		this.transferActivity = transferActivity;
	}

	@Override
	public final void onTransferListResult(TransferListResponse tlResp)
	{

		CommonUtils.dismissProgress();
		if (tlResp.resultCode.equals(ResultCodes.SUCCESS))
		{
			// Total record count across all pages; a non-numeric value throws
			// NumberFormatException before any item is appended.
			int total = Integer.parseInt(tlResp.total);
			//查询类交易应答包含返回的数组
			TransferItem[] replyItems = tlResp.items;
			if(replyItems == null || replyItems.length <= 0)
			{

			}
			else
			{
				for(int i=0;i<replyItems.length;i++)
				{
					// Every field except flowNo is copied, and DealTransfer2Adapter does not
					// display flowNo.
					TransferItem item = new TransferItem();
					item.time = replyItems[i].time;
					item.payeeAccount = replyItems[i].payeeAccount;
					item.payeeName = replyItems[i].payeeName;
					item.amount = replyItems[i].amount;
					item.type = replyItems[i].type;
					item.status = replyItems[i].status;
					item.statusCode = replyItems[i].statusCode;
					item.fee = replyItems[i].fee;
					item.flag = replyItems[i].flag;
					item.openBranch = replyItems[i].openBranch;
					item.memo = replyItems[i].memo;
					this.transferActivity.transferList.add(item);
				}




				// Logs the running list size next to total, the two values compared below.
				CommonUtils.logDebug("queryInfos.size()--"+ this.transferActivity.transferList.size());
				CommonUtils.logDebug("total--"+ total);


				// A full page (length equals DealTransferSearch.PAGE_SIZE) sends what 1. A
				// shorter, non-empty page stores lastPageCount first and then sends what 2, which
				// also hides load-more in the handler. A page longer than PAGE_SIZE sends no
				// message.
				if(replyItems.length == DealTransferSearch.PAGE_SIZE)
				{
					Message msg = this.transferActivity.handler.obtainMessage(1);
					this.transferActivity.handler.sendMessage(msg);
				}
				else if(replyItems.length < DealTransferSearch.PAGE_SIZE && replyItems.length > 0 )
				{
					this.transferActivity.lastPageCount = replyItems.length;
					Message msg = this.transferActivity.handler.obtainMessage(2);
					this.transferActivity.handler.sendMessage(msg);
				}

				// Example: if total is 12 and transferList reaches 12 items, load-more is hidden
				// here whichever message was sent.
				if( this.transferActivity.transferList.size() == total)
					this.transferActivity.loadMoreView.setVisibility(View.GONE);


			}



		}
		else
		{
			CommonUtils.showSessionDialog(this.transferActivity.context,
					tlResp.resultCode,
					"提示",
					tlResp.message);
		}
	}

}
