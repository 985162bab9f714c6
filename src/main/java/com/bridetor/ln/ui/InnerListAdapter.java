/*
 * Supplies rows for the inner account list, showing each account's number and type name from the
 * activity's parallel arrays.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;

final class InnerListAdapter extends BaseAdapter
{
    final ActivityInnerList listActivity;
    private final LayoutInflater inflater;
    
    public InnerListAdapter(final ActivityInnerList listActivity, final Context context) {
        super();
        this.listActivity = listActivity;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount() {
        // With innerAccounts null the list still reports 3 rows, and getView fills each of them
        // with the same fixed text instead of account data.
        return (this.listActivity.innerAccounts != null) ? this.listActivity.innerAccounts.length : 3;
    }
    
    @Override
    public final Object getItem(final int position) {
        return position;
    }
    
    @Override
    public final long getItemId(final int position) {
        return position;
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        // It reuses the inner_gather_item layout and its ids and inflates a fresh row on each
        // call. It also overwrites innerListTitleView and innerListSubView, which then refer to
        // the last row built.
        final View itemView = this.inflater.inflate(R.layout.inner_gather_item, null);
        this.listActivity.innerListTitleView = (TextView)itemView.findViewById(R.id.inner_gather_num);
        this.listActivity.innerListSubView = (TextView)itemView.findViewById(R.id.inner_gather_nm);
        if (this.listActivity.innerAccounts != null) {
            // innerAcctNumbers and innerAcctTypeNames must be at least innerAccounts.length long,
            // since the count comes from innerAccounts.
            this.listActivity.innerListTitleView.setText(this.listActivity.innerAcctNumbers[position]);
            this.listActivity.innerListSubView.setText(this.listActivity.innerAcctTypeNames[position]);
        }
        else {
            this.listActivity.innerListTitleView.setText("123456789");
            this.listActivity.innerListSubView.setText("张三丰");
        }
        return itemView;
    }
}
