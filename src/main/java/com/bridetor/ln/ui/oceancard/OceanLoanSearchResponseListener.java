package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * Turns the first page of the loan or repayment detail query into the list screen.
 */
final class OceanLoanSearchResponseListener implements ResponseListener {

    final OceanLoanInquerySearch search;

    OceanLoanSearchResponseListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            // total of all matches; at most one page of 5 came with this reply
            int total = Integer.parseInt((String) response.params.get("turnPageTotalQnt"));
            int count = response.records == null ? 0 : Math.min(response.records.length, 5);
            if (total == 0 || count == 0) {
                CommonUtils.showSessionDialog(search.context, response.resultCode, "提示",
                        search.emptyMessages[search.menuIndex]);
                return;
            }
            Bundle extras = new Bundle();
            // Each record goes in its table's column order; the list maps it back with toMap.
            for (int i = 0; i < count; i++) {
                extras.putStringArray("right" + i, TableFieldMapper.getInstance()
                        .toArrayFromTable(response.records[i], search.menuIndex + 1));
            }
            extras.putInt("turnPageTotalQnt", count);
            extras.putBoolean("isover", total > count);
            extras.putInt("menu", search.menuIndex);
            extras.putString("loan_menu_acctnum", search.acctNo);
            // The next pages are asked for with the same dates and service code.
            extras.putString("stDate", search.startDateText.replace("-", ""));
            extras.putString("endDate", search.endDateText.replace("-", ""));
            extras.putString("serviceType", search.menuCodes[search.menuIndex]);
            Intent intent = new Intent(search.context, OceanLoanInquerySearchList.class);
            intent.putExtras(extras);
            search.startActivityForResult(intent, 10);
        } else {
            CommonUtils.showSessionDialog(search.context, response.resultCode, "提示",
                    response.message);
        }
    }
}
