/*
 * Holds the four TextViews of one query-detail row, attached as the row's tag by
 * QueryDetailAdapter so recycled rows skip the lookups.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.TextView;

final class QueryDetailViewHolder {
    final ActivityGatheringQueryDetail activity;
    TextView paySubTimeText;
    TextView payNameText;
    TextView statusText;
    TextView payMobileText;

    QueryDetailViewHolder(ActivityGatheringQueryDetail activityGatheringQueryDetail) {
        this.activity = activityGatheringQueryDetail;
    }
}
