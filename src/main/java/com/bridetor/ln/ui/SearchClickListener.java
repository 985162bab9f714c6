/*
 * Search button handler for ActivityAccountDealDetailSearch that ignores double clicks. Otherwise
 * it refreshes the search, makes the result view visible and sets the shared static searchMode to
 * 2.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class SearchClickListener implements View.OnClickListener {
    final ActivityAccountDealDetailSearch searchActivity;

    SearchClickListener(ActivityAccountDealDetailSearch searchActivity) {
        this.searchActivity = searchActivity;
    }

    public final void onClick(View view) {
        if(!CommonUtils.isDoubleClick()) {
            searchActivity.refreshSearch();
            searchActivity.resultView.setVisibility(View.VISIBLE);
            ActivityAccountDealDetailSearch.searchMode = 2;
        }
    }
}
