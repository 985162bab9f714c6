/*
 * On click, opens an info-icon list dialog asking whether to include the user, offering the
 * activity's yesNoOptions. The chosen index goes to PersonIncludeItemClickListener.
 */
package com.bridetor.ln.ui.Gather;

import android.app.AlertDialog;
import android.view.View;

final class PersonIncludeClickListener implements View.OnClickListener {
    final ActivityGatherReceiveNext activity;

    PersonIncludeClickListener(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(this.activity.context).setTitle(
                "是否包含本人").setIcon(android.R.drawable.ic_dialog_info).setItems(
                this.activity.yesNoOptions, new PersonIncludeItemClickListener(this)).show();
    }
}
