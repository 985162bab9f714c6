/*
 * Appends one page of loan search results to the list. After the progress dialog closes, a success
 * reply hides searchButton once the remaining count fits in a page. It then turns each raw record
 * into a display map for the list's menu type and refreshes the adapter and list height.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

import java.util.HashMap;

final class OceanLoanListResponseHandler implements ResponseListener {

    final OceanLoanInquerySearchList list;

    OceanLoanListResponseHandler(OceanLoanInquerySearchList list) {
        this.list = list;

    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            // parseInt throws if turnPageTotalQnt is missing or not numeric.
            int count = Integer.parseInt((String) response.params.get("turnPageTotalQnt"));
            // This runs before the new rows are added. Example: a total of 12 with 5 held and
            // pageSize 5 gives 7, so the button stays; with 10 held it gives 2 and the button is
            // hidden.
            if (count - list.records.size() <= list.pageSize) {
                list.searchButton.setVisibility(View.GONE);
            }

            for (int i = 0; i < response.records.length; i++) {
                // toArrayFromTable takes the table 1-based (menuType + 1), while toMap uses menuType as the
                // table index.
                String[] fields = TableFieldMapper.getInstance().toArrayFromTable(response.records[i], list.menuType + 1);
                HashMap map = TableFieldMapper.getInstance().toMap(fields, list.menuType);
                list.records.add(map);

            }
            // appendRecords receives only the count of new rows, after records already holds them.
            list.appendRecords(response.records.length);
            list.adapter.notifyDataSetChanged();
            // Refitted after notifyDataSetChanged, once the adapter reflects the appended rows.
            CommonUtils.fitListViewHeight(list.listView);
        } else {
            CommonUtils.showSessionDialog(list.context, response.resultCode,
                    "提示", response.message);
        }

    }
}
