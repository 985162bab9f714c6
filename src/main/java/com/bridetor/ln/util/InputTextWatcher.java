/*
 * Implements all three TextWatcher callbacks with empty bodies, so attaching it leaves the typed
 * text unchanged.
 */
package com.bridetor.ln.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 登录密码输入框的监听
 */
final class InputTextWatcher implements TextWatcher {
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
	}
}
