package com.bridetor.ln.ui.oceancard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.ln.util.CommonUtils;

/**
 * Takes the date chosen in the date dialog into the field being edited.
 */
final class OceanLoanDateSetListener implements DatePickerDialog.OnDateSetListener {

    final OceanLoanInquerySearch search;

    OceanLoanDateSetListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The inline picker follows, so updateDateText sees the same date.
        search.datePicker.updateDate(year, monthOfYear, dayOfMonth);
        search.selectedDate = CommonUtils.formatCompactDate(CommonUtils.formatDate(year, monthOfYear, dayOfMonth));
        search.updateDateText(OceanLoanInquerySearch.dateField);
    }
}
