/*
 * Passes each click directly to submitConfirm on the confirm screen given at construction; unlike
 * the menu listeners, it applies no repeat-tap check.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

final class OceanCardLoanConfirmClickListener implements View.OnClickListener {

    final ActivityOceanCardLoanConfirm confirm;

    OceanCardLoanConfirmClickListener(ActivityOceanCardLoanConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public final void onClick(View v) {
        confirm.submitConfirm();
    }
}
