/*
 * Stand-in for one service of the bank server: answers one serviceType. The server has already
 * checked the session (and the login, unless the service was registered as not needing it).
 */
package com.bridetor.stub;

import java.util.Map;

@FunctionalInterface
public interface Handler {
	Reply handle(Session session, Map<String, String> params);
}
