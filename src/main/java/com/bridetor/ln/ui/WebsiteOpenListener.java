/*
 * Opens the bank website through CommonUtils.openUrl with this activity when the link is tapped,
 * and ignores rapid repeat taps.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 银行网址打开-链接监听类
 *
 */
final class WebsiteOpenListener implements View.OnClickListener
{
    final ActivitySeviceFor activity;

    WebsiteOpenListener(final ActivitySeviceFor activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;
//      打开银行网址
        CommonUtils.openUrl("http://www.bank.example", this.activity);
    }
}
