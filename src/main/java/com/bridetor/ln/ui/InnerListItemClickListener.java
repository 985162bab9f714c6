/*
 * Opens the inner-transfer screen for the tapped account of the inner list, starting
 * ActivityInnerTransfer for result with request code 1234. The account's number and type name go
 * under the same "inner_gather_num" and "inner_gather_nm" keys that InnerGatherItemClickListener
 * returns for payees.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class InnerListItemClickListener implements AdapterView.OnItemClickListener
{
    final ActivityInnerList listActivity;
    
    InnerListItemClickListener(final ActivityInnerList activityInnerList) {
        this.listActivity = activityInnerList;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        final Bundle extras = new Bundle();
        extras.putString("inner_gather_num", this.listActivity.innerAcctNumbers[position]);
        extras.putString("inner_gather_nm", this.listActivity.innerAcctTypeNames[position]);
        final Intent intent = new Intent(this.listActivity.innerListContext, ActivityInnerTransfer.class);
        intent.putExtras(extras);
        this.listActivity.startActivityForResult(intent, 1234);
    }
}
