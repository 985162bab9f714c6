/*
 * On click, gathers the ticked contacts from the activity's display list into its selected list,
 * then calls confirmSelection.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.util.ContactInfo;

final class ConfirmSelectionClickListener implements View.OnClickListener {

    final MainActivity activity;

    ConfirmSelectionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < activity.displayList.size(); i++) {
            ContactInfo contact = (ContactInfo) activity.displayList.get(i);
            // Titles of length one mark the letter header rows drawn by the adapter, and these are
            // skipped even if flagged.
            if (contact.getTitle().length() != 1 && contact.checked) {
                activity.selectedContacts.add(contact);
            }
        }

        activity.confirmSelection();
    }
}
