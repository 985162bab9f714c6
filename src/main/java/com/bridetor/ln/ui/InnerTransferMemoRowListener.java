/*
 * Opens ActivityPSList for result with request code 10 when the memo row of the inner-transfer
 * screen is tapped, passing outer_trans_memo set to 0. Clicks that CommonUtils.isDoubleClick flags
 * are ignored.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class InnerTransferMemoRowListener implements View.OnClickListener
{
    final ActivityInnerTransfer transferActivity;
    
    InnerTransferMemoRowListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            final Bundle extras = new Bundle();
            extras.putInt("outer_trans_memo", 0);
            final Intent intent = new Intent(this.transferActivity.context, ActivityPSList.class);
            intent.putExtras(extras);
            this.transferActivity.startActivityForResult(intent, 10);
        }
    }
}
