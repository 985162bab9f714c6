/*
 * Applies the choice from the include-self dialog. It shows the chosen label, stores the index as
 * payerMode, and recomputes the head count and per-person amount.
 */
package com.bridetor.ln.ui.Gather;

import android.content.DialogInterface;

import com.bridetor.ln.util.CommonUtils;

final class PersonIncludeItemClickListener implements DialogInterface.OnClickListener {
    final PersonIncludeClickListener parent;

    PersonIncludeItemClickListener(PersonIncludeClickListener personIncludeClickListener) {
        this.parent = personIncludeClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The label and payerMode are updated on every choice, even when no totals can be
        // recomputed.
        this.parent.activity.chkFlag.setText(this.parent.activity.yesNoOptions[i]);
        this.parent.activity.payerMode = i;
        // Uses the totalAmt already stored rather than re-parsing moneyEdit, and an index other
        // than 0 or 1 leaves totalMen unchanged. Example: 4 rows, totalAmt 100 and choice 1 give 5
        // and 20.00.
        if (this.parent.activity.selected.size() != 0 && !CommonUtils.isEmpty(this.parent.activity.moneyEdit.getText().toString())) {
            switch (i) {
                case 0:
                    this.parent.activity.totalMen = this.parent.activity.selected.size();
                    break;
                case 1:
                    this.parent.activity.totalMen = this.parent.activity.selected.size() + 1;
                    break;
            }
            this.parent.activity.avgAmt = this.parent.activity.totalAmt / this.parent.activity.totalMen;
            this.parent.activity.totalMenView.setText(this.parent.activity.totalMen + "人");
            this.parent.activity.avgView.setText(String.format("%.2f", this.parent.activity.avgAmt) + "元");
            dialogInterface.dismiss();
        }
    }
}
