/*
 * When the wrong-number dialog is confirmed, unticks the checkbox. That also fires the box's
 * change listener, which clears the item's checked flag.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.CheckBox;

import com.bridetor.ln.util.DialogCallback;

final class PhoneCheckDialogCallback implements DialogCallback {

    final PhoneCheckClickListener listener;
    private final CheckBox checkBox;

    PhoneCheckDialogCallback(PhoneCheckClickListener listener, CheckBox checkbox) {
        this.listener = listener;
        checkBox = checkbox;
    }

    @Override
    public final void onConfirm() {
        checkBox.setChecked(false);
    }
}
