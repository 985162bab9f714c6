/*
 * Keeps a few strings in one private SharedPreferences file under fixed keys. Each accessor reads
 * or writes through the Context passed to it, so callers need no earlier setup to use them.
 */
package com.bridetor.ln.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值：手机号、昵称、预留信息、转账序号
 */
public final class MessageStore {
	private static final String NAME = "message_store";
	private static Context context;

	public static void open() {
	}

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static void reset() {
		context = null;
	}

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	private static void save(Context ctx, String key, String value) {
		// commit writes synchronously and returns once the value is stored, so a load made right
		// after sees it. The same holds for remove.
		prefs(ctx).edit().putString(key, value).commit();
	}

	public static void remove(Context ctx, String key) {
		prefs(ctx).edit().remove(key).commit();
	}

	public static void saveMobile(Context ctx, String mobile) {
		save(ctx, "MOBILE_NUM", mobile);
	}

	public static String loadMobile(Context ctx) {
		// Returns null when nothing is saved under the key. loadNickName and readSeq behave the
		// same way.
		return prefs(ctx).getString("MOBILE_NUM", null);
	}

	public static void saveNickName(Context ctx, String nickName) {
		save(ctx, "NICK_NAME", nickName);
	}

	public static String loadNickName(Context ctx) {
		return prefs(ctx).getString("NICK_NAME", null);
	}

	public static void saveMessage(Context ctx, String message) {
		save(ctx, "YULIU_MSG", message);
	}

	public static String readSeq(Context ctx) {
		return prefs(ctx).getString("SEQ", null);
	}

	public static void saveSeq(Context ctx, String seq) {
		save(ctx, "SEQ", seq);
	}
}
