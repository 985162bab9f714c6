/*
 * Closes the loan OK screen with result code 11 on a tap. Taps that CommonUtils.isDoubleClick
 * reports as repeats are ignored, so the screen finishes only once.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class OceanCardLoanOkClickListener implements View.OnClickListener {

    final ActivityOceanCardLoanOK ok;

    OceanCardLoanOkClickListener(ActivityOceanCardLoanOK ok) {
        this.ok = ok;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            ok.setResult(11);
            ok.finish();
        }
    }
}
