/*
 * Starts the loan search screen from the query menu in menu mode 1. It passes the selected account
 * and the type label's current text. It differs from the search listener only in that mode value.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class OceanCardQueryMenuRepayListener implements View.OnClickListener {

    final ActivityOceanCardQueryMenu queryMenu;

    OceanCardQueryMenuRepayListener(ActivityOceanCardQueryMenu menu) {
        queryMenu = menu;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            Intent i = new Intent(queryMenu.context, OceanLoanInquerySearch.class);
            final Bundle extras = new Bundle();
            extras.putString("loan_menu_acctnum", queryMenu.searchAccount);
            // The type is taken from the label's displayed text at click time, so it reflects
            // whatever the label shows at that moment.
            extras.putString("loan_menu_type", queryMenu.typeText.getText().toString());
            extras.putInt("menu", 1);
            i.putExtras(extras);
            queryMenu.startActivityForResult(i, 10);
        }
    }
}
