/*
 * Moves the list's paging offset forward by five, which matches the five rows the search request
 * asks for per page. It then requests the next page, and repeat taps are ignored.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class OceanLoanListLoadMoreListener implements View.OnClickListener {

    final OceanLoanInquerySearchList list;

    OceanLoanListLoadMoreListener(OceanLoanInquerySearchList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            list.pageStart += 5;
            list.requestPage();
        }
    }
}
