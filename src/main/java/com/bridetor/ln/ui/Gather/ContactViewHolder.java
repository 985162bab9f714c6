/*
 * Holds the views of one contact-list row: the letter view for header rows, or the name view and
 * checkbox for contact rows; the byte argument is ignored.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.CheckBox;
import android.widget.TextView;

final class ContactViewHolder {
    TextView letterView;
    TextView nameView;
    CheckBox checkBox;

    final ContactListAdapter adapter;

    private ContactViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    ContactViewHolder(ContactListAdapter adapter, byte marker) {
        this(adapter);
    }
}
