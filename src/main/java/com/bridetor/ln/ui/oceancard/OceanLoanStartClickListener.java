package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * Opens the date picker for the start date.
 */
final class OceanLoanStartClickListener implements View.OnClickListener {

    final OceanLoanInquerySearch search;

    OceanLoanStartClickListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            // 1 is the start field (TYPE_START)
            OceanLoanInquerySearch.dateField = 1;
            search.dateLayout.setVisibility(View.VISIBLE);
        }
    }
}
