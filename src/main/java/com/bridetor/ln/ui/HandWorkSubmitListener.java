/*
 * Validates the free-text entry on the hand-work screen and hands it back to the caller. Empty
 * input and input over 20 GBK bytes each get an error dialog. Otherwise the text goes back under
 * "hand_work_PS" with result code 14, and the activity finishes.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

import java.io.UnsupportedEncodingException;

final class HandWorkSubmitListener implements View.OnClickListener
{
    final ActivityHandWork handWorkActivity;
    
    HandWorkSubmitListener(final ActivityHandWork activityHandWork) {
        this.handWorkActivity = activityHandWork;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            final String input = this.handWorkActivity.handWorkEdit.getText().toString();
            if (CommonUtils.isEmpty(input)) {
                CommonUtils.showErrorDialog(this.handWorkActivity.handWorkContext, "提示", "输入内容不能为空");
            }
            else {
                try {
                    // GBK encodes a Chinese character as 2 bytes, so 20 bytes allow 10 characters
                    if (input.getBytes("GBK").length > 20) {
                        CommonUtils.showErrorDialog(this.handWorkActivity.handWorkContext, "提示", "长度不能大于十个汉字或者20个字符");
                        return;
                    }
                    final Intent intent = new Intent();
                    final Bundle extras = new Bundle();
                    extras.putString("hand_work_PS", this.handWorkActivity.handWorkEdit.getText().toString());
                    intent.putExtras(extras);
                    this.handWorkActivity.setResult(14, intent);
                    this.handWorkActivity.finish();
                }
                catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
