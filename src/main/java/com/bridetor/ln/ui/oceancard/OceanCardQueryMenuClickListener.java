/*
 * Opens the query menu's detail view by calling openDetail on a tap, unless
 * CommonUtils.isDoubleClick marks the tap as a repeat.
 */
package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class OceanCardQueryMenuClickListener implements View.OnClickListener {

    final ActivityOceanCardQueryMenu queryMenu;

    OceanCardQueryMenuClickListener(ActivityOceanCardQueryMenu menu) {
        queryMenu = menu;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            queryMenu.openDetail();
        }
    }
}
