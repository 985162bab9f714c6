/*
 * Stand-in for the bank server's reply object: one JSON object with "resultCode" and "message"
 * first, then the service's own fields (strings, lists of row maps, or nested objects).
 */
package com.bridetor.stub;

import java.util.LinkedHashMap;

public class Reply extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public static final String SUCCESS = "000000";
	public static final String SESSION_INVALID = "401";

	public static Reply ok(String message) {
		return of(SUCCESS, message);
	}

	public static Reply fail(String code, String message) {
		return of(code, message);
	}

	private static Reply of(String code, String message) {
		Reply r = new Reply();
		r.put("resultCode", code);
		r.put("message", message);
		return r;
	}

	/** put that chains */
	public Reply with(String key, Object value) {
		put(key, value);
		return this;
	}

	public String code() {
		return (String) get("resultCode");
	}

	public boolean isOk() {
		return SUCCESS.equals(code());
	}
}
