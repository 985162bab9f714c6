/*
 * Ignores any message code other than 1. The text shown comes from a static field read when the
 * message is handled, not from the message itself.
 */
package com.bridetor.ln.util;

import android.os.Message;

import com.bridetor.ln.service.PendingMessage;

/**
 * 消息 1：在 CommonUtils.appContext 上显示待显示的提示
 */
final class DefaultHandlerCallback implements HandlerCallback {
	public void handleMessage(Message msg) {
		if (msg.what == 1)
			CommonUtils.showMessageDialog(CommonUtils.appContext, PendingMessage.message);
	}
}
