/*
 * Dismiss callback with an empty body; dismissing the progress dialog triggers nothing.
 */
package com.bridetor.ln.util;

import android.content.DialogInterface;

/**
 * 进度框关闭
 */
final class ProgressDismissListener implements DialogInterface.OnDismissListener {
	public void onDismiss(DialogInterface dialog) {
	}
}
