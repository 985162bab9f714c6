/*
 * On cancel, only sets the static ServiceClient.cancelled flag; it neither dismisses nor inspects
 * the dialog.
 */
package com.bridetor.ln.util;

import android.content.DialogInterface;

import com.bridetor.ln.net.ServiceClient;

/**
 * 进度框被取消：之后到达的应答丢弃
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	public void onCancel(DialogInterface dialog) {
		ServiceClient.cancelled = true;
	}
}
