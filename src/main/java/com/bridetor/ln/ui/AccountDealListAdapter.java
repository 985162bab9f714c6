/*
 * Binds the rows of ActivityAccountDealList.dealList to list items. The adapter reads that list
 * live rather than keeping a copy, so notifyDataSetChanged must follow each change to it, as
 * AccountDealListHandler does.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.entity.DealItem;

/**
 * 交易明细列表的适配器，一行一笔交易
 */
final class AccountDealListAdapter extends BaseAdapter
{
	/**
	 * Back reference used for every count and lookup, so the row count always equals the
	 * activity's current list size.
	 */
	final ActivityAccountDealList listActivity;
	private final LayoutInflater inflater;

	AccountDealListAdapter(final ActivityAccountDealList listActivity, final Context context) {
		this.listActivity = listActivity;
		// The inflater comes from the given context and is created once for the adapter's
		// lifetime.
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.listActivity.dealList.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.listActivity.dealList.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the id, so ids do not follow a row if rows are inserted ahead of
		// it.
		return position;
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup viewGroup) {
		// A fresh row is inflated on every call and the recycled view argument is not used.
		// Passing a null parent means the layout root's own layout parameters are not applied.
		final View itemView = this.inflater.inflate(R.layout.account_deal_item, null);
		// Amount and balance get 元 appended, so a null one shows as "null元"; null text fields
		// elsewhere in the row show as empty.
		final DealItem item = this.listActivity.dealList.get(position);
		((TextView)itemView.findViewById(R.id.deal_item_date)).setText(item.date);
		((TextView)itemView.findViewById(R.id.deal_item_type)).setText(item.type);
		((TextView)itemView.findViewById(R.id.deal_item_amount)).setText(item.amount + "元");
		((TextView)itemView.findViewById(R.id.deal_item_balance)).setText(item.balance + "元");
		((TextView)itemView.findViewById(R.id.deal_item_summary)).setText(item.summary);
		((TextView)itemView.findViewById(R.id.deal_item_account)).setText(item.account);
		((TextView)itemView.findViewById(R.id.deal_item_memo)).setText(item.memo);
		return itemView;
	}
}
