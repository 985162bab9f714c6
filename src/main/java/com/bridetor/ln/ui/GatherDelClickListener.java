/*
 * Asks for confirmation before a payee is deleted. submitGatherDel on the owning ActivityGatherDel
 * runs only when the dialog is confirmed, so cancelling changes nothing.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.DialogCallback;

/**
 * 删除收款人按钮：确认后提交删除
 */
final class GatherDelClickListener implements View.OnClickListener
{
    final ActivityGatherDel gatherDel;

    GatherDelClickListener(final ActivityGatherDel gatherDel) {
        this.gatherDel = gatherDel;
    }

    @Override
    public final void onClick(final View view) {
        // A tap that CommonUtils treats as a double click returns at once, so a second confirm
        // dialog does not open.
        if (CommonUtils.isDoubleClick()) return;
        CommonUtils.showConfirmCancel(this.gatherDel.gatherDelContext, "确定删除该收款人？", new DialogCallback() {
            public void onConfirm() {
                gatherDel.submitGatherDel();
            }
        });
    }
}
