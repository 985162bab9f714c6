/*
 * Recomputes the head count and per-person amount on ActivityGatherReceiveNext whenever the amount
 * field changes. The other two TextWatcher callbacks do nothing.
 */
package com.bridetor.ln.ui.Gather;

import android.text.Editable;
import android.text.TextWatcher;

import com.bridetor.ln.util.CommonUtils;

final class ReceiveAmountWatcher implements TextWatcher {
    final ActivityGatherReceiveNext activity;

    ReceiveAmountWatcher(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String amount = editable.toString();
        System.out.println("receiveString==>>> " + amount);
        // Nothing updates unless CommonUtils.isValidAmount accepts the text and at least one
        // receiver is listed; otherwise the labels keep their old values.
        if (CommonUtils.isValidAmount(amount) && this.activity.selected.size() != 0) {
            this.activity.totalAmt = Double.parseDouble(amount);
            // payerMode 0 counts only listed receivers, and any other mode adds the user. Example:
            // 3 rows, mode 1 and amount 100 give 4 people and 25.00.
            if (this.activity.payerMode == 0) {
                this.activity.totalMen = this.activity.selected.size();
            } else {
                this.activity.totalMen = this.activity.selected.size() + 1;
            }
            this.activity.totalMenView.setText(this.activity.totalMen + "人");
            this.activity.avgAmt = this.activity.totalAmt / this.activity.totalMen;
            this.activity.avgView.setText(String.format("%.2f", this.activity.avgAmt) + "元");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
