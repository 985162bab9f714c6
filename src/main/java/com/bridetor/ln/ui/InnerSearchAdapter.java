/*
 * Supplies rows for the inner account search list, each showing an account number, open branch and
 * account type from the activity's parallel arrays. The list is empty while searchAccounts is
 * null.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;

final class InnerSearchAdapter extends BaseAdapter
{
    final ActivityInnerSearch searchActivity;
    private final LayoutInflater inflater;
    
    public InnerSearchAdapter(final ActivityInnerSearch searchActivity, final Context context) {
        super();
        this.searchActivity = searchActivity;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount() {
        // The count comes from searchAccounts, so searchAcctNumbers, searchOpenBranches and
        // searchAcctTypes must be at least that long.
        return (this.searchActivity.searchAccounts != null) ? this.searchActivity.searchAccounts.length : 0;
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
        // A fresh account_inner_item row is inflated on each call, and the activity's acctNumView,
        // acctTypeView and acctOrgView are overwritten to refer to it.
        final View itemView = this.inflater.inflate(R.layout.account_inner_item, null);
        this.searchActivity.acctNumView = (TextView)itemView.findViewById(R.id.inner_accountNum);
        this.searchActivity.acctTypeView = (TextView)itemView.findViewById(R.id.inner_acctTyp);
        this.searchActivity.acctOrgView = (TextView)itemView.findViewById(R.id.inner_acctOrg);
        if (this.searchActivity.searchAccounts != null) {
            this.searchActivity.acctNumView.setText(this.searchActivity.searchAcctNumbers[position]);
            // acctTypeView shows the open branch; when the branch is null, the view keeps the
            // freshly inflated layout's text.
            if (this.searchActivity.searchOpenBranches[position] != null) {
                this.searchActivity.acctTypeView.setText(this.searchActivity.searchOpenBranches[position]);
            }
            // The account type is trimmed and shown in acctOrgView; a null entry here throws
            // NullPointerException.
            this.searchActivity.acctOrgView.setText(this.searchActivity.searchAcctTypes[position].trim());
        }
        return itemView;
    }
}
