/*
 * Validates the name and phone typed on the add-receiver screen. When both are present, it returns
 * them to the caller as name and phone extras and closes the screen.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class ReceiveAddConfirmClickListener implements View.OnClickListener {

    final ActivityGatherReceiveAdd activity;

    ReceiveAddConfirmClickListener(ActivityGatherReceiveAdd activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String name = activity.nameEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        // The name is checked before the phone, so only one message shows at a time; the phone's
        // format isn't checked here.
        if (CommonUtils.isEmpty(name)) {
            CommonUtils.showMessageDialog(activity.context, "\u8BF7\u8F93\u5165\u59D3\u540D");
        } else if (CommonUtils.isEmpty(phone)) {
            CommonUtils.showMessageDialog(activity.context, "\u8BF7\u8F93\u5165\u624B\u673A\u53F7");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("phone", phone);
            intent.putExtras(bundle);
            // The result code is the activity's requestCode constant, so the caller has to test
            // for that value when the result comes back.
            activity.setResult(ActivityGatherReceiveAdd.requestCode, intent);
            activity.finish();
        }
    }
}
