/*
 * Caches the four text views of one right-list query row for reuse by the adapter.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.TextView;

final class QueryRightViewHolder {
    TextView dateView;
    TextView amountView;
    TextView statusView;
    TextView nameView;

    final ActivityGatherQuery activity;

    QueryRightViewHolder(ActivityGatherQuery activity) {

        this.activity = activity;
    }
}
