/*
 * Deletes one receiver row once the user confirms. The row is removed from the selected list and
 * from the source list that fed it. The list view is then refreshed, and the head count and
 * per-person amount on the parent listener's activity are recomputed.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.DialogCallback;

final class DeleteReceiverConfirmCallback implements DialogCallback {
    final  DeleteReceiverItemClickListener parent;
    /**
     * Index in selected of the row to delete, captured when the row was tapped.
     */
    private final  int position;

    DeleteReceiverConfirmCallback(DeleteReceiverItemClickListener deleteReceiverItemClickListener, int i) {
        this.parent = deleteReceiverItemClickListener;
        this.position = i;
    }

    @Override
    public final void onConfirm() {
        this.parent.activity.selected.remove(this.position);
        // selected is addedContacts followed by leftContacts; drop the row from its source too,
        // or the next refresh brings it back.
        if (this.position < this.parent.activity.addedContacts.size()) {
            this.parent.activity.addedContacts.remove(this.position);
        } else {
            this.parent.activity.leftContacts.remove(this.position - this.parent.activity.addedContacts.size());
        }
        this.parent.activity.adapter.notifyDataSetChanged();
        CommonUtils.fitListViewHeight(this.parent.activity.listView);
        // With no rows left, the list is hidden and both labels reset to zero, so no count or
        // division below runs.
        if (this.parent.activity.selected.size() == 0) {
            this.parent.activity.listLayout.setVisibility(View.GONE);
            this.parent.activity.totalMenView.setText("0人");
            this.parent.activity.avgView.setText("0.00元");
            return;
        }
        // payerMode 0 counts only listed receivers, and any other mode adds the user. The average
        // is recomputed only if the amount field is not empty: 3 rows, mode 1 and amount 90 give 4
        // and 22.50.
        if (this.parent.activity.payerMode == 0) {
            this.parent.activity.totalMen = this.parent.activity.selected.size();
        } else {
            this.parent.activity.totalMen = this.parent.activity.selected.size() + 1;
        }
        this.parent.activity.totalMenView.setText(this.parent.activity.totalMen + "人");
        if (!CommonUtils.isEmpty(this.parent.activity.moneyEdit.getText().toString())) {
            this.parent.activity.totalAmt = Double.parseDouble(this.parent.activity.moneyEdit.getText().toString());
            this.parent.activity.avgAmt = this.parent.activity.totalAmt / this.parent.activity.totalMen;
            this.parent.activity.avgView.setText(String.format("%.2f", this.parent.activity.avgAmt) + "元");
        }
    }
}
