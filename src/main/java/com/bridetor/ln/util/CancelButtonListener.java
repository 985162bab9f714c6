package com.bridetor.ln.util;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
final class CancelButtonListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
