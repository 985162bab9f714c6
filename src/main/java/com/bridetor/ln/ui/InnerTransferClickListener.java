/*
 * Forwards a click on the inner-transfer screen to updateAutoFlag, skipping clicks that
 * CommonUtils.isDoubleClick reports as repeats.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class InnerTransferClickListener implements View.OnClickListener
{
    final ActivityInnerTransfer transferActivity;
    
    InnerTransferClickListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            this.transferActivity.updateAutoFlag();
        }
    }
}
