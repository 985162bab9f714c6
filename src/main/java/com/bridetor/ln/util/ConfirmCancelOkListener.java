package com.bridetor.ln.util;

import android.content.DialogInterface;

/**
 * 确定按钮：关闭对话框并回调
 */
final class ConfirmCancelOkListener implements DialogInterface.OnClickListener {
	final DialogCallback callback;

	ConfirmCancelOkListener(DialogCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onConfirm();
	}
}
