/*
 * Binds the owner's parallel arrays of sub-account data to list rows, so that row i shows element
 * i of each of the eight arrays. The row count comes from childAccounts alone. Each call to
 * getView inflates a fresh row and points the activity's own text-view fields at it before filling
 * them.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 下挂子账户列表的适配器，一行一个子账户：储种、开户日期、到期日期、子账号、余额、可用余额、利率、状态
 */
final class ChildMsgAdapter extends BaseAdapter
{
    final ActivityChildMsg childActivity;
    private final LayoutInflater inflater;

    ChildMsgAdapter(final ActivityChildMsg childActivity, final Context context) {
        this.childActivity = childActivity;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // A null childAccounts gives an empty list. Each of the eight arrays must hold at least as
        // many entries as childAccounts, or getView reads past its end.
        return (this.childActivity.childAccounts != null) ? this.childActivity.childAccounts.length : 0;
    }

    @Override
    public final Object getItem(final int position) {
        // The position serves as both item and id, since rows are built straight from the arrays.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        // No view is recycled: convertView is ignored and a new row is inflated without a parent
        // on every call.
        final View itemView = this.inflater.inflate(R.layout.account_child_msg_item, null);
        // 活动的这些字段指向最近生成的一行
        this.childActivity.kindView = (TextView)itemView.findViewById(R.id.child_item_kind);
        this.childActivity.openDateView = (TextView)itemView.findViewById(R.id.child_item_open);
        this.childActivity.dueDateView = (TextView)itemView.findViewById(R.id.child_item_due);
        this.childActivity.subAccountNumberView = (TextView)itemView.findViewById(R.id.child_item_num);
        this.childActivity.balanceView = (TextView)itemView.findViewById(R.id.child_item_bal);
        this.childActivity.availableBalanceView = (TextView)itemView.findViewById(R.id.child_item_avl);
        this.childActivity.accountRateView = (TextView)itemView.findViewById(R.id.child_item_rate);
        this.childActivity.accountStatusView = (TextView)itemView.findViewById(R.id.child_item_stt);
        // The same index reads the same slot in every array; for example, row 2 shows acctKinds[2]
        // beside balances[2] and accountStatuses[2].
        this.childActivity.kindView.setText(this.childActivity.acctKinds[position]);
        this.childActivity.openDateView.setText(this.childActivity.openDates[position]);
        this.childActivity.dueDateView.setText(this.childActivity.dueDates[position]);
        this.childActivity.subAccountNumberView.setText(this.childActivity.subAccountNumbers[position]);
        this.childActivity.balanceView.setText(this.childActivity.balances[position]);
        this.childActivity.availableBalanceView.setText(this.childActivity.availableBalances[position]);
        this.childActivity.accountRateView.setText(this.childActivity.accountRates[position]);
        this.childActivity.accountStatusView.setText(this.childActivity.accountStatuses[position]);
        return itemView;
    }
}
