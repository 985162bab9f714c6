/*
 * Stand-in for the bank's settings and lookup services:
 * - MBS0000360 (payPwd, SHA-1 of the trade password): 解除手机绑定. Checks the trade password and
 *   clears the customer's phone binding, so the next Login's extraInfo is no longer "00".
 * - BankList (bankTypeId, bankProId, bankCityId; an empty one matches all): the banks of that type
 *   in that province and city, from the "bank" rows, as banks[] {id, name} with pageTotal (their
 *   number).
 */
package com.bridetor.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingService {

	private SettingService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("MBS0000360", true, (s, p) -> release(s, p.get("payPwd")));
		server.on("BankList", true, (s, p) -> banks(store, p));
	}

	static Reply release(Session s, String payPwd) {
		if (!s.customer.tradePwdMatches(payPwd))
			return Reply.fail("500001", "交易密码错误");
		if (!s.customer.phoneBound())
			return Reply.fail("500002", "您的手机尚未绑定");
		s.customer.bindFlag = "01";
		return Reply.ok("解除手机绑定成功");
	}

	static Reply banks(Store store, Map<String, String> p) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> b : store.rows("bank")) {
			if (matches(p.get("bankTypeId"), b.get("typeId")) && matches(p.get("bankProId"), b.get("proId"))
					&& matches(p.get("bankCityId"), b.get("cityId"))) {
				Map<String, String> r = new LinkedHashMap<>();
				r.put("id", b.get("id"));
				r.put("name", b.get("name"));
				list.add(r);
			}
		}
		return Reply.ok("查询成功").with("pageTotal", String.valueOf(list.size())).with("banks", list);
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.isEmpty() || wanted.equals(value);
	}
}
