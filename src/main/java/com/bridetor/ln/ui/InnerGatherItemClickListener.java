/*
 * Returns the tapped payee to the screen that opened the gather list. Its account number and name
 * go back under "inner_gather_num" and "inner_gather_nm" with result code 13, and the activity
 * finishes.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class InnerGatherItemClickListener implements AdapterView.OnItemClickListener
{
    final ActivityInnerGather gatherActivity;
    
    InnerGatherItemClickListener(final ActivityInnerGather activityInnerGather) {
        this.gatherActivity = activityInnerGather;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        final Bundle extras = new Bundle();
        extras.putString("inner_gather_num", this.gatherActivity.payeeAcctNumbers[position]);
        extras.putString("inner_gather_nm", this.gatherActivity.payeeNames[position]);
        // The class set on this intent starts nothing; setResult just hands the intent back to the
        // calling activity's onActivityResult.
        final Intent intent = new Intent(this.gatherActivity.innerGatherContext, ActivityInnerTransfer.class);
        intent.putExtras(extras);
        this.gatherActivity.setResult(13, intent);
        this.gatherActivity.finish();
    }
}
