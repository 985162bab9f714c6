/*
 * Checks the phone of the clicked contact row. If its length is wrong, it shows a dialog whose
 * confirm unticks the box.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;
import android.widget.CheckBox;

import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.ContactInfo;

final class PhoneCheckClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;
    private final int position;

    PhoneCheckClickListener(ContactListAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        String phone = ((ContactInfo) adapter.items.get(position)).getPhone();
        CheckBox checkbox = (CheckBox) view;
        // Every dash and every +86 is removed before counting; for example, 130-0000-0000 becomes
        // 11 digits and passes. A null phone skips the check.
        if (phone != null && phone.replace("-", "").replace("+86", "").length() != 11) {
            CommonUtils.showConfirmDialog(adapter.context, "\u6240\u9009\u7684\u624b\u673a\u53f7\u7801\u6709\u8bef\uFF0C\u8BF7\u91CD\u65B0\u9009\u62E9", new PhoneCheckDialogCallback(this, checkbox));
        }
    }
}
