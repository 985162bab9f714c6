/*
 * Turns a touch on the letter sidebar into a jump in the contact list. The touch height picks a
 * letter slot, the activity's letter index gives the row, and the hint view shows that letter.
 */
package com.bridetor.ln.ui.Gather;

import android.view.MotionEvent;
import android.view.View;

final class IndexSidebarTouchListener implements android.view.View.OnTouchListener {

    final MainActivity activity;

    IndexSidebarTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The slot is touch Y divided by the height of one letter, truncated toward zero; for
        // example, Y 95 with height 30 gives slot 3.
        int slot = (int) (event.getY() / activity.indexItemHeight);
        if (slot >= 0 && slot < activity.letters.length) {
            String letter = activity.letters[slot];
            if (activity.letterIndex.containsKey(letter)) {
                int row = ((Integer) activity.letterIndex.get(letter)).intValue();
                // Header views sit before the data rows in the ListView, so their count is added
                // to reach the indexed row.
                if (activity.contactList.getHeaderViewsCount() > 0) {
                    activity.contactList.setSelectionFromTop(row + activity.contactList.getHeaderViewsCount(), 0);
                } else {
                    activity.contactList.setSelectionFromTop(row, 0);
                }
                activity.hintView.setVisibility(View.VISIBLE);
                activity.hintView.setText(activity.letters[slot]);
            }
        }
        // ACTION_UP hides the hint. Every event returns true to
        // keep receiving the gesture.
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            activity.hintView.setVisibility(View.GONE);
            break;

        default:
            return true;
        }
        return true;
    }
}
