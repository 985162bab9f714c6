/*
 * Handles the confirm button of the account-deal search popup: a click not flagged by
 * CommonUtils.isDoubleClick hides the popup, then runs any pending query.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class AccountDealSearchConfirmListener implements View.OnClickListener
{
    final ActivityAccountDealDetailSearch searchActivity;
    
    AccountDealSearchConfirmListener(final ActivityAccountDealDetailSearch searchActivity) {
        this.searchActivity = searchActivity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            this.searchActivity.popupView.setVisibility(View.GONE);
            // hasPendingQuery and pendingQuery are static on the activity class, so they come from
            // class-wide state rather than from this searchActivity instance.
            if (ActivityAccountDealDetailSearch.hasPendingQuery) {
                this.searchActivity.runQuery(ActivityAccountDealDetailSearch.pendingQuery);
            }
        }
    }
}
