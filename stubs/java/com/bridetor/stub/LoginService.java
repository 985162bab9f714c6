/*
 * Stand-in for the bank's Login service. Params: userName (mobile or nickname), loginType
 * ("mobile" / "name"), password (uppercase hex SHA-1), bankId, deviceId, platform, appVersion.
 * On success binds the session to the customer and replies custName, remMsg, lastLogonDate (the
 * previous login, yyyyMMddHHmmss; then set to now), logonCount (this login counted), extraInfo
 * (phone binding, "00" = bound) and appTag.
 */
package com.bridetor.stub;

import java.util.Map;

public final class LoginService {

	private LoginService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("Login", false, (s, p) -> login(store, s, p));
	}

	static Reply login(Store store, Session s, Map<String, String> p) {
		String user = p.getOrDefault("userName", "").trim();
		String type = p.getOrDefault("loginType", "");
		String pwd = p.getOrDefault("password", "");
		s.customer = null; // a failed login leaves the session logged out
		if (user.isEmpty())
			return Reply.fail("100001", "请输入登录名");
		if (pwd.isEmpty())
			return Reply.fail("100002", "请输入密码");
		Customer c;
		if (type.isEmpty())
			type = user.matches("\\d{11}") ? "mobile" : "name";
		if (type.equals("mobile"))
			c = store.customerByMobile(user);
		else if (type.equals("name"))
			c = store.customerByNick(user);
		else
			return Reply.fail("100003", "登录方式错误");
		if (c == null)
			return Reply.fail("100004", "用户不存在");
		if (!c.loginPwdMatches(pwd))
			return Reply.fail("100005", "密码错误");
		s.customer = c;
		s.bankId = p.get("bankId");
		s.deviceId = p.get("deviceId");
		s.platform = p.get("platform");
		s.appVersion = p.get("appVersion");
		String now = Store.now();
		// a customer who never logged in sees this login's time
		String last = c.lastLogonDate.length() >= 12 ? c.lastLogonDate : now;
		c.lastLogonDate = now;
		c.logonCount++;
		return Reply.ok("登录成功")
				.with("custName", c.name)
				.with("remMsg", c.remMsg)
				.with("lastLogonDate", last)
				.with("logonCount", String.valueOf(c.logonCount))
				.with("extraInfo", c.bindFlag)
				.with("appTag", c.appTag);
	}
}
