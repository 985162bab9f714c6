/*
 * Dismisses the clicked dialog first, then hands over to CommonUtils.returnToLogin.
 */
package com.bridetor.ln.util;

import android.content.DialogInterface;

/**
 * 重新登录：清除会话，回到登录界面
 */
final class ReloginListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		CommonUtils.returnToLogin();
	}
}
