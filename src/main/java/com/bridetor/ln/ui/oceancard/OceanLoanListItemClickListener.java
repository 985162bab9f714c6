/*
 * Opens the record a user taps in the loan search list. The row's map is turned back into a field
 * array for the list's menu type. That array goes, with the account and menu type, to the repay
 * preparation screen for type 2 and to the detail screen for any other type.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class OceanLoanListItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final OceanLoanInquerySearchList list;

    OceanLoanListItemClickListener(OceanLoanInquerySearchList list) {
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list.records directly, so the adapter's rows must stay in the same
        // order as records.
        HashMap info = (HashMap) list.records.get(position);
        final Bundle extras = new Bundle();
        // toArray subtracts one from its table number, so menuType (0 to 2) goes in plus one.
        extras.putStringArray("right", TableFieldMapper.getInstance().toArray(info, list.menuType + 1));
        extras.putString("loan_menu_acctnum", list.acctNo);
        extras.putInt("menu", list.menuType);
        // Type 2 leads to ActivityOceanCardRepayPre; types 0 and 1 lead to
        // OceanLoanInquerySearchListDetails.
        if (list.menuType == 2) {
            Intent i = new Intent(list.context, ActivityOceanCardRepayPre.class);
            i.putExtras(extras);
            list.startActivityForResult(i, 10);
        } else {
            Intent i = new Intent(list.context, OceanLoanInquerySearchListDetails.class);
            i.putExtras(extras);
            list.startActivityForResult(i, 10);
        }
    }
}
