/*
 * Runs on the thread that created it, which is the main thread because the activity builds it in a
 * field initializer. It refreshes the deal list after new rows have been added.
 */
package com.bridetor.ln.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 交易明细翻页：1 满页，刷新列表；2 最后一页，刷新列表并隐藏"加载更多"
 */
final class AccountDealListHandler extends Handler
{
	final ActivityAccountDealList listActivity;

	AccountDealListHandler(final ActivityAccountDealList listActivity) {
		super();
		this.listActivity = listActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Both cases notify the adapter and then refit the ListView height with
		// CommonUtils.fitListViewHeight, so the new rows become visible. Case 2 also hides the
		// load-more row. Other what values only reach the base handler.
		switch (msg.what) {
			case 1:
				this.listActivity.adapter.notifyDataSetChanged();
				CommonUtils.fitListViewHeight(this.listActivity.listView);
				break;
			case 2:
				this.listActivity.adapter.notifyDataSetChanged();
				CommonUtils.fitListViewHeight(this.listActivity.listView);
				this.listActivity.loadMoreView.setVisibility(View.GONE);
				break;
		}
		// The base Handler.handleMessage does nothing, so this call adds no behavior.
		super.handleMessage(msg);
	}
}
