package com.bridetor.ln.ui.oceancard;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * Selects menu item 20 through the menu's selectItem when tapped. Taps that
 * CommonUtils.isDoubleClick flags as repeats are skipped.
 */
final class OceanCardMenuOption20Listener implements View.OnClickListener {

    final ActivityOceanCardMenu menu;

    OceanCardMenuOption20Listener(ActivityOceanCardMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            menu.selectItem(20);
        }
    }
}
