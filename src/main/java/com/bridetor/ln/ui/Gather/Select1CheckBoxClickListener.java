/*
 * Tracks which rows of ActivityGatherSelect1 are checked and caps the selection at 20. At exactly
 * 20, every row's checkbox is disabled and only the selected ones are re-enabled, so the user can
 * uncheck but not add. Below 20, all checkboxes are enabled again.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;
import android.widget.CheckBox;

final class Select1CheckBoxClickListener implements View.OnClickListener {
    final ActivityGatherSelect1 activity;
    /**
     * The row view recorded in selectedViews; its tag is read back as a Select1ViewHolder.
     */
    private final View checkBox;

    Select1CheckBoxClickListener(ActivityGatherSelect1 activityGatherSelect1, View view) {
        this.activity = activityGatherSelect1;
        this.checkBox = view;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        // unusedCount moves in step with selectedViews: up on check, down on uncheck.
        if (((CheckBox) view).isChecked()) {
            this.activity.selectedViews.add(this.checkBox);
            this.activity.unusedCount++;
        } else {
            this.activity.selectedViews.remove(this.checkBox);
            this.activity.unusedCount--;
        }
        // Example: at 19, checking one reaches 20 and locks the others; unchecking one drops to 19
        // and unlocks all.
        if (this.activity.selectedViews.size() == 20) {
            for (int i2 = 0; i2 < this.activity.itemViews.size(); i2++) {
                Select1ViewHolder select1ViewHolder = (Select1ViewHolder) ((View) this.activity.itemViews.get(i2)).getTag();
                select1ViewHolder.checkBox.setClickable(false);
                select1ViewHolder.checkBox.setEnabled(false);
            }
            while (i < this.activity.selectedViews.size()) {
                Select1ViewHolder select1ViewHolder2 = (Select1ViewHolder) ((View) this.activity.selectedViews.get(i)).getTag();
                select1ViewHolder2.checkBox.setClickable(true);
                select1ViewHolder2.checkBox.setEnabled(true);
                i++;
            }
        } else {
            while (i < this.activity.itemViews.size()) {
                Select1ViewHolder select1ViewHolder3 = (Select1ViewHolder) ((View) this.activity.itemViews.get(i)).getTag();
                select1ViewHolder3.checkBox.setClickable(true);
                select1ViewHolder3.checkBox.setEnabled(true);
                i++;
            }
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
