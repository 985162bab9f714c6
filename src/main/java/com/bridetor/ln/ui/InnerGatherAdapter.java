/*
 * Supplies the payee rows of the inner-gather screen: one row per entry of the activity's
 * gatherAccounts, and an empty list when that array is null.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;

final class InnerGatherAdapter extends BaseAdapter
{
    final ActivityInnerGather gatherActivity;
    private final LayoutInflater inflater;
    
    public InnerGatherAdapter(final ActivityInnerGather gatherActivity, final Context context) {
        super();
        this.gatherActivity = gatherActivity;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount() {
        // Only gatherAccounts decides the count, so payeeAcctNumbers and payeeNames must each hold
        // at least that many entries, or getView throws ArrayIndexOutOfBoundsException.
        return (this.gatherActivity.gatherAccounts != null) ? this.gatherActivity.gatherAccounts.length : 0;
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
        // A new row is inflated on every call and the passed-in view is not reused. Each call also
        // overwrites the activity's gatherTitleView and gatherSubView, so both end up pointing at
        // the last row built.
        final View itemView = this.inflater.inflate(R.layout.inner_gather_item, null);
        this.gatherActivity.gatherTitleView = (TextView)itemView.findViewById(R.id.inner_gather_num);
        this.gatherActivity.gatherSubView = (TextView)itemView.findViewById(R.id.inner_gather_nm);
        if (this.gatherActivity.gatherAccounts != null) {
            this.gatherActivity.gatherTitleView.setText(this.gatherActivity.payeeAcctNumbers[position]);
            this.gatherActivity.gatherSubView.setText(this.gatherActivity.payeeNames[position]);
        }
        return itemView;
    }
}
