/*
 * Caches the three text views of one pay-list row so that recycled rows skip view lookups.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.TextView;

final class PayListViewHolder {
    TextView nameView;
    TextView mobileView;
    TextView amountView;

    final ActivityGatherPayList activity;

    PayListViewHolder(ActivityGatherPayList activity) {
        this.activity = activity;
    }
}
