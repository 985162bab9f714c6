/*
 * Assembles an alert dialog in code: a vertical layout with a label above the caller's edit field.
 * The positive button is wired to the caller's listener, and a 取消 button only closes the dialog.
 */
package com.bridetor.ln.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带一个输入框的对话框
 */
public final class InputDialogUtil {
	public static Dialog createInputDialog(Context context, String title, String label, EditText edit,
			String okText, DialogInterface.OnClickListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 10, 20, 10);
		TextView labelView = new TextView(context);
		labelView.setText(label);
		layout.addView(labelView);
		// A view can have only one parent, so the field is detached from any earlier layout first;
		// this lets the same EditText be reused in a new dialog.
		if (edit.getParent() != null)
			((ViewGroup) edit.getParent()).removeView(edit);
		layout.addView(edit);
		return new AlertDialog.Builder(context).setTitle(title).setView(layout)
				.setPositiveButton(okText, listener).setNegativeButton("取消", null).create();
	}
}
