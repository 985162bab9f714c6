package com.bridetor.ln.ui.Gather;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds the views of one row; header rows fill only letterView.
 */
final class ContactViewHolder {
    TextView letterView;
    TextView nameView;
    CheckBox checkBox;

    final ContactListAdapter adapter;

    private ContactViewHolder(ContactListAdapter contactlistadapter) {
        adapter = contactlistadapter;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    ContactViewHolder(ContactListAdapter contactlistadapter, byte marker) {
        this(contactlistadapter);
    }
}
