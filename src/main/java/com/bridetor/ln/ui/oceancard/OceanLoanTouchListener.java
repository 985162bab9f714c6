package com.bridetor.ln.ui.oceancard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the start and end rows. It consumes nothing, so the rows' click listeners still run.
 */
final class OceanLoanTouchListener implements View.OnTouchListener {

    final OceanLoanInquerySearch search;

    OceanLoanTouchListener(OceanLoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
