package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * Puts the picked date into the field being edited and hides the picker.
 */
final class OceanLoanDateButtonClickListener implements View.OnClickListener {

    final OceanLoanInquerySearch search;

    OceanLoanDateButtonClickListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            search.updateDateText(OceanLoanInquerySearch.dateField);
            search.dateLayout.setVisibility(View.GONE);
        }
    }
}
