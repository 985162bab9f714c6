/*
 * Wraps a Handler bound to the main looper. Messages posted from any thread therefore reach the
 * given callback on the UI thread, one at a time.
 */
package com.bridetor.ln.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler，把消息交给回调
 */
public final class CallbackHandler {
	public final Handler handler;

	public CallbackHandler(final HandlerCallback callback) {
		handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				callback.handleMessage(msg);
			}
		};
	}
}
