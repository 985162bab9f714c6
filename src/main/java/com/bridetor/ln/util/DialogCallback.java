/*
 * Single-method callback, run after ConfirmOkListener has dismissed the dialog.
 */
package com.bridetor.ln.util;

/**
 * 对话框确定按钮的回调
 */
public interface DialogCallback {
	void onConfirm();
}
