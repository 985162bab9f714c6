/*
 * Stand-in for the bank server's session: issued by the HandShake (whose RSA-wrapped key the
 * stand-in cannot read), bound to a customer by Login, dropped after an idle time-out.
 */
package com.bridetor.stub;

import java.util.HashMap;
import java.util.Map;

public class Session {

	public final String id;
	public final long created;
	long lastUsed;
	/** null until Login succeeds */
	public Customer customer;
	/** what the Login request said about the phone */
	public String deviceId, platform, appVersion, bankId;
	/** step-1 state of two-step operations, by seqNb (step 2 looks it up and removes it) */
	public final Map<String, Object> pending = new HashMap<>();

	Session(String id, long now) {
		this.id = id;
		this.created = now;
		this.lastUsed = now;
	}

	public boolean loggedIn() {
		return customer != null;
	}

	public long lastUsed() {
		return lastUsed;
	}
}
