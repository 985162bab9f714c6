package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.util.ContactInfo;

/**
 * Collects the ticked contacts from displayList and hands them to the activity.
 */
final class ConfirmSelectionClickListener implements View.OnClickListener {

    final MainActivity activity;

    ConfirmSelectionClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < activity.displayList.size(); i++) {
            ContactInfo contactinfo = (ContactInfo) activity.displayList.get(i);
            // One-character titles are index headers and are never added. Matches are appended to
            // selectedContacts.
            if (contactinfo.getTitle().length() != 1 && contactinfo.checked) {
                activity.selectedContacts.add(contactinfo);
            }
        }

        activity.confirmSelection();
    }
}
