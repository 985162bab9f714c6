/*
 * Writes at debug level; String.valueOf turns a null message into the text "null".
 */
package com.bridetor.ln.util;

import android.util.Log;

/**
 * 调试日志
 */
public final class LogUtil {
	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
