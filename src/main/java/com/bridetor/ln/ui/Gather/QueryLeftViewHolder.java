/*
 * Caches the date, amount, status and image views of one left-list query row for reuse.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.ImageView;
import android.widget.TextView;

final class QueryLeftViewHolder {
    TextView dateView;
    TextView amountView;
    TextView statusView;
    ImageView imageView;

    final ActivityGatherQuery activity;

    QueryLeftViewHolder(ActivityGatherQuery activity) {
        this.activity = activity;
    }
}
