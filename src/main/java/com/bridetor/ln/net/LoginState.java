/*
 * Process-wide static login flag, false until some code assigns it.
 */
package com.bridetor.ln.net;

/**
 * 登录状态
 */
public final class LoginState {
	public static boolean loggedIn;
}
