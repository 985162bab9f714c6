package com.bridetor.ln.ui;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard action on the payee name moves on to the amount field.
 */
final class PayeeEditorActionListener implements TextView.OnEditorActionListener
{
    final ActivityInnerTransfer transferActivity;
    
    PayeeEditorActionListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        this.transferActivity.transferMoneyEdit.requestFocus();
        return true;
    }
}
