/*
 * Caches one ActivityGatherSelect row's checkbox, phone text and position, read back from the row
 * view's tag.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.CheckBox;
import android.widget.TextView;

final class SelectViewHolder {
    final ActivityGatherSelect activity;
    CheckBox checkBox;
    TextView phoneText;
    int position;

    SelectViewHolder(ActivityGatherSelect activityGatherSelect) {
        this.activity = activityGatherSelect;
    }
}
