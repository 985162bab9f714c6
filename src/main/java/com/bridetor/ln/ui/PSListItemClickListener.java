/*
 * Turns a tap in the remark list into either the manual-entry screen or a chosen remark returned
 * to the caller.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.ln.util.CommonUtils;

/**
 * 附言列表-列表项单击的监听类
 */
final class PSListItemClickListener implements AdapterView.OnItemClickListener
{
    final ActivityPSList psActivity;

    PSListItemClickListener(final ActivityPSList psActivity)
    {
        super();
        this.psActivity = psActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if (CommonUtils.isDoubleClick()) return;

        Bundle bundle = new Bundle();
        // The last entry of psItems is the manual-entry row. With four items, position 3 opens
        // ActivityHandWork for a result with request code 10.
        if (position == this.psActivity.psItems.length - 1)
        {
            // 手工输入：outer_trans_memo 转为 flag_ps 交给手工输入界面
            bundle.putInt("flag_ps", this.psActivity.memoFlag);
            Intent intent = new Intent(this.psActivity.psContext, ActivityHandWork.class);
            intent.putExtras(bundle);
            this.psActivity.startActivityForResult(intent, 10);
        }
        else
        {
            // Any other row returns its text under hand_work_PS with result code 14 and closes the
            // list.
            bundle.putString("hand_work_PS", this.psActivity.psItems[position]);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            this.psActivity.setResult(14, intent);
            this.psActivity.finish();
        }
    }
}
