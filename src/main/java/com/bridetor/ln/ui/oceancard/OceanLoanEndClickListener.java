package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * Opens the date picker for the end date.
 */
final class OceanLoanEndClickListener implements View.OnClickListener {

    final OceanLoanInquerySearch search;

    OceanLoanEndClickListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            // 2 is the end field (TYPE_END)
            OceanLoanInquerySearch.dateField = 2;
            search.dateLayout.setVisibility(View.VISIBLE);
        }
    }
}
