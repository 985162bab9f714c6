/*
 * Implemented by message handlers; CallbackHandler calls it on the main thread.
 */
package com.bridetor.ln.util;

import android.os.Message;

/**
 * CallbackHandler 收到消息时的处理
 */
public interface HandlerCallback {
	void handleMessage(Message msg);
}
