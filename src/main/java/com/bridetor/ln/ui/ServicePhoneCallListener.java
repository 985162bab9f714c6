/*
 * Dials the fixed service number through CommonUtils.dialPhone with this activity when tapped, and
 * ignores repeated taps.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 服务电话拨打-按钮监听类
 *
 */
final class ServicePhoneCallListener implements View.OnClickListener
{
    final ActivitySeviceFor activity;

    ServicePhoneCallListener(final ActivitySeviceFor activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;
//        拨打服务电话
        CommonUtils.dialPhone("99999", this.activity);
    }
}
