/*
 * Acts only when the field gains focus: the selection collapses to the text's length, so new input
 * appends. Losing focus changes nothing.
 */
package com.bridetor.ln.util;

import android.view.View;
import android.widget.EditText;

/**
 * 输入框获得焦点时光标移到末尾
 */
final class EditTextFocusListener implements View.OnFocusChangeListener {
	final EditText editText;

	EditTextFocusListener(EditText editText) {
		this.editText = editText;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			editText.setSelection(editText.getText().length());
	}
}
