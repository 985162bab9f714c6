package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * Closes the repayment OK screen with result code 11 on a tap. Repeat taps flagged by
 * CommonUtils.isDoubleClick are ignored, so the screen finishes only once.
 */
final class OceanCardRepayOkClickListener implements View.OnClickListener {

    final ActivityOceanCardRepayOK ok;

    OceanCardRepayOkClickListener(ActivityOceanCardRepayOK ok) {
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
