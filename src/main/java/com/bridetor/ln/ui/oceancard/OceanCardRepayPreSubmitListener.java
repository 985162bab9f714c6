package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * Calls submitRepay on the repay preparation screen when tapped. Repeat taps that
 * CommonUtils.isDoubleClick reports are ignored.
 */
final class OceanCardRepayPreSubmitListener implements View.OnClickListener {

    final ActivityOceanCardRepayPre pre;

    OceanCardRepayPreSubmitListener(ActivityOceanCardRepayPre pre) {
        this.pre = pre;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            pre.submitRepay();
        }
    }
}
