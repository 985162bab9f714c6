/*
 * Tracks which rows of ActivityGatherSelect are checked and caps the selection at 20. At exactly
 * 20, every row's checkbox is disabled and only the selected ones are re-enabled, so the user can
 * uncheck but not add. Below 20, all checkboxes are enabled again.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;
import android.widget.CheckBox;

final class SelectCheckBoxClickListener implements View.OnClickListener {
    final ActivityGatherSelect activity;
    /**
     * The row view recorded in selectedViews; its tag is read back as a SelectViewHolder.
     */
    private final View checkBox;

    SelectCheckBoxClickListener(ActivityGatherSelect activityGatherSelect, View view) {
        this.activity = activityGatherSelect;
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
                SelectViewHolder selectViewHolder = (SelectViewHolder) ((View) this.activity.itemViews.get(i2)).getTag();
                selectViewHolder.checkBox.setClickable(false);
                selectViewHolder.checkBox.setEnabled(false);
            }
            while (i < this.activity.selectedViews.size()) {
                SelectViewHolder selectViewHolder2 = (SelectViewHolder) ((View) this.activity.selectedViews.get(i)).getTag();
                selectViewHolder2.checkBox.setClickable(true);
                selectViewHolder2.checkBox.setEnabled(true);
                i++;
            }
        } else {
            while (i < this.activity.itemViews.size()) {
                SelectViewHolder selectViewHolder3 = (SelectViewHolder) ((View) this.activity.itemViews.get(i)).getTag();
                selectViewHolder3.checkBox.setClickable(true);
                selectViewHolder3.checkBox.setEnabled(true);
                i++;
            }
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
