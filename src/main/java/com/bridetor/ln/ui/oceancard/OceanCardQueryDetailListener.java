package com.bridetor.ln.ui.oceancard;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;

import java.math.BigDecimal;

/**
 * Turns the credit line of the query menu's account into the credit detail screen.
 */
final class OceanCardQueryDetailListener implements ResponseListener {

    final ActivityOceanCardQueryMenu menu;

    OceanCardQueryDetailListener(ActivityOceanCardQueryMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if (!response.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showSessionDialog(menu.context, response.resultCode, "提示", response.message);
            return;
        }
        String start = (String) response.params.get("crStartDate");
        String due = (String) response.params.get("creditDueDate");
        String limit = (String) response.params.get("creditLimit");
        String available = (String) response.params.get("avlCreditLimit");
        // the term in months, from the start month to the due month
        int months = (Integer.parseInt(due.substring(0, 4)) - Integer.parseInt(start.substring(0, 4))) * 12
                + Integer.parseInt(due.substring(4, 6)) - Integer.parseInt(start.substring(4, 6));
        // In the order of the detail screen's labels; no reply field carries the state.
        String[] details = { CommonUtils.formatCompactDate(start), CommonUtils.formatCompactDate(due), months + "月",
                limit + "元", new BigDecimal(limit).subtract(new BigDecimal(available)).toPlainString() + "元",
                available + "元", (String) response.params.get("intrstType"), (String) response.params.get("intrstRate") };
        menu.showDetail(details);
    }
}
