/*
 * Copies a checkbox's new state into the checked flag of the adapter item at a fixed position, so
 * the tick is kept in the list data and getView can read it back.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.CompoundButton;

import com.bridetor.ln.util.ContactInfo;

final class ContactCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ContactListAdapter adapter;
    private final int position;

    ContactCheckedChangeListener(ContactListAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
        ((ContactInfo) adapter.items.get(position)).checked = flag;
    }
}
