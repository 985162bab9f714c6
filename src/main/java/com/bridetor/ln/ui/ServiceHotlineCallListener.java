/*
 * Dials the fixed service hotline through CommonUtils.dialPhone with this activity when the button
 * is tapped, and skips repeated taps.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 服务热线拨打-按钮监听类
 *
 */
final class ServiceHotlineCallListener implements View.OnClickListener
{
    final ActivitySeviceFor activity;

    ServiceHotlineCallListener(final ActivitySeviceFor activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;
//         拨打带区号的服务热线
        CommonUtils.dialPhone("000-99999", this.activity);
    }
}
