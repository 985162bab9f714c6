/*
 * Starts the cross-bank payee query on the owning ActivityGatherMag when its row is tapped.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 收款人管理：点跨行收款人一行，查询跨行收款人列表
 */
final class GatherMagOuterClickListener implements View.OnClickListener
{
    final ActivityGatherMag gatherMag;

    GatherMagOuterClickListener(final ActivityGatherMag gatherMag) {
        this.gatherMag = gatherMag;
    }

    @Override
    public final void onClick(final View view) {
        // A repeated tap is dropped, so it cannot start a second query.
        if (CommonUtils.isDoubleClick()) return;
        this.gatherMag.queryOuterGather();
    }
}
