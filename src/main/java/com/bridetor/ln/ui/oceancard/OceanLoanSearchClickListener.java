/*
 * Checks the loan search screen's date range and sends the first page request. Both date fields
 * are parsed as yyyy-MM-dd, and if either fails the click stops. An end date after today, or a
 * start after the end, shows an error dialog. Otherwise a six-field request for five records from
 * position 1 goes out, with replies sent to the screen's queryCallback.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class OceanLoanSearchClickListener implements View.OnClickListener {

    final OceanLoanInquerySearch search;

    OceanLoanSearchClickListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {

            String accountNo = search.acctText.getText().toString();
            // The raw texts are stored on the screen before validation, so they are kept even when
            // the click is rejected.
            search.startDateText = search.startDateView.getText().toString();
            search.endDateText = search.endDateView.getText().toString();
            Date beginDate = null;
            Date endDate = null;
            // Both dates get the same " 00:00" suffix, so the comparisons below turn on the day
            // alone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
            try {
                beginDate = format.parse(search.startDateText + " 00:00");
                endDate = format.parse(search.endDateText + " 00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parse failure is only printed and leaves a date null, so the click ends here with
            // no dialog.
            if (beginDate == null || endDate == null) {
                return;
            }
            // The end text is cut at fixed positions 0-4, 5-7 and 8-10. It must therefore be
            // zero-padded yyyy-MM-dd of at least ten characters, or substring or valueOf throws.
            CommonUtils.computeDatePartsByType(
                    Integer.valueOf(search.endDateText.substring(0, 4)),
                    Integer.valueOf(search.endDateText.substring(5, 7)),
                    Integer.valueOf(search.endDateText.substring(8, 10)), 6);
            CommonUtils.logDebug("flag = "
                    + OceanLoanInquerySearch.dateField);
            // This check runs first, so a future end date is reported even when the range is also
            // reversed.
            if (CommonUtils.isAfter(endDate, CommonUtils.getTodayStart())) {
                CommonUtils.showErrorDialog(search.context, "提示", "截止日期大于当日日期");
            } else if (CommonUtils.isAfter(beginDate, endDate)) {
                CommonUtils.showErrorDialog(search.context, "提示", "起始日期应小于截止日期");
            } else {

                CommonUtils.showProgress(search.context);

                // Dates lose their dashes, turning yyyy-MM-dd into yyyyMMdd. Paging starts at
                // position 1 with five rows, the same step the load-more listener adds.
                String[][] fields = new String[6][2];
                fields[0][0] = "serviceType";
                // menuIndex must be a valid index into menuCodes, or this line throws.
                fields[0][1] = search.menuCodes[search.menuIndex];
                fields[1][0] = "accNb";
                fields[1][1] = accountNo;
                fields[2][0] = "bgnDt";
                fields[2][1] = search.startDateText.replace("-", "");
                fields[3][0] = "endDt";
                fields[3][1] = search.endDateText.replace("-", "");
                fields[4][0] = "turnPageBgnPos";
                fields[4][1] = "1";
                fields[5][0] = "turnPageShowQnt";
                fields[5][1] = "5";
                ServiceRequest request = new ServiceRequest(fields);
                // The progress dialog shown above is left open here; the reply handlers in this
                // package dismiss it first thing.
                NetworkManager.getInstance().send(request,
                        search.queryCallback);

            }
        }
    }
}
