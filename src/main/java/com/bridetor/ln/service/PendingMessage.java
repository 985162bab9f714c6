/*
 * Static holder for one message string, null until assigned.
 */
package com.bridetor.ln.service;

/**
 * 待显示的登录提示
 */
public final class PendingMessage {
	public static String message;
}
