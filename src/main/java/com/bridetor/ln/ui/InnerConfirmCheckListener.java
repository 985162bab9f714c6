/*
 * Keeps the confirm screen's smsChecked flag in step with the checkbox, and enables the
 * mobile-number field only while the box is checked.
 */
package com.bridetor.ln.ui;

import android.widget.CompoundButton;

final class InnerConfirmCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ActivityInnerConfirm confirmActivity;
    
    InnerConfirmCheckListener(final ActivityInnerConfirm activityInnerConfirm) {
        this.confirmActivity = activityInnerConfirm;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean smsChecked) {
        // InnerConfirmSubmitListener reads smsChecked to decide whether a mobile number is
        // required.
        this.confirmActivity.smsChecked = smsChecked;
        if (smsChecked) {
            this.confirmActivity.mobileEdit.setEnabled(true);
        }
        else {
            this.confirmActivity.mobileEdit.setEnabled(false);
        }
    }
}
