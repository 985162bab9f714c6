/*
 * Sends each tap on its view straight to submitLoan on the loan screen it holds, with no
 * repeat-tap check here.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

final class OceanCardLoanClickListener implements View.OnClickListener {

    final ActivityOceanCardLoan loan;

    OceanCardLoanClickListener(ActivityOceanCardLoan loan) {
        this.loan = loan;
    }

    @Override
    public final void onClick(View v) {
        loan.submitLoan();
    }
}
