package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class OceanCardRepayPreActionListener implements View.OnClickListener {

    final ActivityOceanCardRepayPre pre;

    OceanCardRepayPreActionListener(ActivityOceanCardRepayPre pre) {
        this.pre = pre;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            // Asks for the accounts to repay from and ignores rapid repeat taps.
            pre.requestAccounts();
        }
    }
}
