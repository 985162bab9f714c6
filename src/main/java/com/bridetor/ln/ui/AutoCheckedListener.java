package com.bridetor.ln.ui;

import android.widget.CompoundButton;

import com.bridetor.ln.util.CommonUtils;

/**
 * The "保存收款人" box of the transfer form. Its state is read when the form's reply arrives
 * (TransferResultHandler passes it on as isSavePyeAcct), so a change is only logged here.
 */
final class AutoCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final ActivityInnerTransfer transferActivity;
    
    AutoCheckedListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        CommonUtils.logDebug("save payee = " + checked);
    }
}
