/*
 * Acts on a tap in the inner search list according to the activity's searchFlag. Flags 22 and 21
 * run a query for the tapped account number, flag 20 opens the ocean card query menu, and any
 * other value returns the account to the caller.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.ln.ui.oceancard.ActivityOceanCardQueryMenu;

final class InnerSearchItemClickListener implements AdapterView.OnItemClickListener
{
    final ActivityInnerSearch searchActivity;
    
    InnerSearchItemClickListener(final ActivityInnerSearch activityInnerSearch) {
        this.searchActivity = activityInnerSearch;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // The extras carry the account number, its open branch under "search_type" and its account
        // type under "search_stt". Only the flag 20 and default branches use them.
        final Bundle extras = new Bundle();
        extras.putString("search_acct", this.searchActivity.searchAcctNumbers[position]);
        extras.putString("search_type", this.searchActivity.searchOpenBranches[position]);
        extras.putString("search_stt", this.searchActivity.searchAcctTypes[position]);
        final Intent intent = new Intent();
        intent.putExtras(extras);
        switch (this.searchActivity.searchFlag) {
            case 22: {
                this.searchActivity.querySearch(this.searchActivity.searchAcctNumbers[position]);
                break;
            }
            case 21: {
                this.searchActivity.queryAccountDetail(this.searchActivity.searchAcctNumbers[position]);
                break;
            }
            case 20: {
                intent.setClass(this.searchActivity.searchContext, ActivityOceanCardQueryMenu.class);
                this.searchActivity.startActivityForResult(intent, 10);
                break;
            }
            default: {
                // Result code 1333 returns the extras to the activity that started the search, and
                // this activity then finishes.
                this.searchActivity.setResult(1333, intent);
                this.searchActivity.finish();
                break;
            }
        }
    }
}
