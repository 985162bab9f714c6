/*
 * Returns the tapped row's sub-account number to the caller under search_acct with result code
 * 1333, then closes the list. DealTransferSearch reads exactly this code and key.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 下挂账户间转账时选子账户：和账户选择界面一样，以结果码 1333 和 search_acct 返回
 */
final class ChildMsgItemClickListener implements AdapterView.OnItemClickListener
{
    final ActivityChildMsg childActivity;

    ChildMsgItemClickListener(final ActivityChildMsg childActivity) {
        this.childActivity = childActivity;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        final Intent intent = new Intent();
        intent.putExtra("search_acct", this.childActivity.subAccountNumbers[position]);
        // The result is set before finish so that it travels back with the closing screen.
        this.childActivity.setResult(1333, intent);
        this.childActivity.finish();
    }
}
