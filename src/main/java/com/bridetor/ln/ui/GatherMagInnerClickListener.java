/*
 * Starts the in-bank payee query on the owning ActivityGatherMag when its row is tapped.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 收款人管理：点行内收款人一行，查询行内收款人列表
 */
final class GatherMagInnerClickListener implements View.OnClickListener
{
    final ActivityGatherMag gatherMag;

    GatherMagInnerClickListener(final ActivityGatherMag gatherMag) {
        this.gatherMag = gatherMag;
    }

    @Override
    public final void onClick(final View view) {
        // A repeated tap is dropped, so it cannot start a second query.
        if (CommonUtils.isDoubleClick()) return;
        this.gatherMag.queryInnerGather();
    }
}
