/*
 * Resets the shared CommonUtils.dialogShowing flag to false, then dismisses the dialog that was
 * clicked.
 */
package com.bridetor.ln.util;

import android.content.DialogInterface;

/**
 * 关闭错误提示，按钮可再次点击
 */
final class ErrorBackListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		CommonUtils.dialogShowing = false;
		dialog.dismiss();
	}
}
