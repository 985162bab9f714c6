/*
 * Caches one ActivityGatherSelect1 row's checkbox, phone text and position, read back from the row
 * view's tag.
 */
package com.bridetor.ln.ui.Gather;

import android.widget.CheckBox;
import android.widget.TextView;

final class Select1ViewHolder {
    final ActivityGatherSelect1 activity;
    CheckBox checkBox;
    TextView phoneText;
    int position;

    Select1ViewHolder(ActivityGatherSelect1 activityGatherSelect1) {
        this.activity = activityGatherSelect1;
    }
}
