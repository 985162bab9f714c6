package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * The payee button: fetches the saved payees, which then open in the payee list.
 */
final class GatherSpinnerClickListener implements View.OnClickListener
{
    final ActivityInnerTransfer transferActivity;
    
    GatherSpinnerClickListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            this.transferActivity.queryBalance();
        }
    }
}
