/*
 * Records each date picker change on the search screen. The picked date goes through formatDate
 * and then formatCompactDate into selectedDate, and dateChanged is set to true; nothing here
 * resets it.
 */
package com.bridetor.ln.ui.oceancard;

import android.widget.DatePicker;

import com.bridetor.ln.util.CommonUtils;

final class OceanLoanDateChangedListener implements DatePicker.OnDateChangedListener {

    final OceanLoanInquerySearch search;

    OceanLoanDateChangedListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // DatePicker gives monthOfYear zero-based, with January as 0, and it reaches formatDate
        // unchanged.
        search.selectedDate = CommonUtils.formatCompactDate(CommonUtils.formatDate(year, monthOfYear, dayOfMonth));

        search.dateChanged = true;
    }
}
