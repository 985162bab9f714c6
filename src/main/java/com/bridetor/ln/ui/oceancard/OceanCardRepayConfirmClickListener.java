/*
 * Forwards each click directly to submitRepay on the repay confirm screen; no repeat-tap check is
 * applied here.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

final class OceanCardRepayConfirmClickListener implements View.OnClickListener {

    final ActivityOceanCardRepayConfirm confirm;

    OceanCardRepayConfirmClickListener(ActivityOceanCardRepayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public final void onClick(View v) {
        confirm.submitRepay();
    }
}
