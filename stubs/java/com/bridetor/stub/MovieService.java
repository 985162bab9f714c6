/*
 * Stand-in for the bank's payment of movie-ticket orders (the ticket site hands the order to the
 * app). MBS9600190 (orderId, merchantId, commodityId, amout, price, pyrAcctNb, memo): checks the
 * payer account (the customer's own, status 正常) and the pay amount against its balance, records
 * the order as a "movieorder" row (stt 0 = unpaid, 1 = paid; a paid order is refused), keeps it
 * pending under a new seqNb, texts the SMS code and replies params.seqNb and params.orderId.
 * MBS9600200 (orderId, seqNb, payPwd SHA-1, checkCode): checks the trade password and the code,
 * debits the payer account by price and marks the order paid. Both give a readable message.
 */
package com.bridetor.stub;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MovieService {

	private MovieService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("MBS9600190", true, (s, p) -> submit(server, store, s, p));
		server.on("MBS9600200", true, (s, p) -> pay(server, store, s, p));
	}

	static Reply submit(BankServer server, Store store, Session s, Map<String, String> p) {
		String orderId = p.getOrDefault("orderId", ""), merchantId = p.getOrDefault("merchantId", "");
		if (orderId.isEmpty())
			return Reply.fail("960001", "订单号不能为空");
		Account a = AccountService.own(store, s, p.get("pyrAcctNb"));
		if (a == null)
			return Reply.fail("960002", "付款账户不存在");
		if (!"正常".equals(a.status))
			return Reply.fail("960003", "付款账户状态异常");
		BigDecimal price = amount(p.get("price"));
		if (price == null)
			return Reply.fail("960004", "支付金额有误");
		if (a.balance.compareTo(price) < 0)
			return Reply.fail("960005", "账户余额不足");
		Map<String, String> order = null;
		for (Map<String, String> r : store.rows("movieorder", "orderId", orderId))
			if (merchantId.equals(r.get("merchantId")))
				order = r;
		if (order != null && "1".equals(order.get("stt")))
			return Reply.fail("960006", "该订单已支付");
		if (order == null) {
			order = new LinkedHashMap<>();
			store.rows("movieorder").add(order);
		}
		order.put("orderId", orderId);
		order.put("merchantId", merchantId);
		order.put("owner", s.customer.mobile);
		order.put("pyrAcctNb", a.acct);
		order.put("amout", p.getOrDefault("amout", ""));
		order.put("price", price.toPlainString());
		order.put("memo", p.getOrDefault("memo", ""));
		order.put("stt", "0");
		String seqNb = store.nextSeqNb();
		s.pending.put(seqNb, order);
		server.sms().issueSms(s, seqNb);
		return Reply.ok("订单已提交，短信验证码已发送").with("params", Map.of("seqNb", seqNb, "orderId", orderId));
	}

	/** a positive amount with at most two decimals, or null */
	static BigDecimal amount(String v) {
		try {
			BigDecimal b = new BigDecimal(v == null ? "" : v.trim());
			return b.signum() > 0 && b.scale() <= 2 ? b.setScale(2) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	static Reply pay(BankServer server, Store store, Session s, Map<String, String> p) {
		String seqNb = p.getOrDefault("seqNb", "");
		Object pending = s.pending.get(seqNb);
		if (!(pending instanceof Map) || !((Map<String, String>) pending).get("orderId").equals(p.get("orderId")))
			return Reply.fail("960011", "交易不存在或已失效，请重新提交");
		Map<String, String> order = (Map<String, String>) pending;
		if (!s.customer.tradePwdMatches(p.get("payPwd")))
			return Reply.fail("960012", "交易密码错误");
		if (!server.sms().checkSms(s, seqNb, p.get("checkCode")))
			return Reply.fail("960013", "短信验证码错误或已失效");
		Account a = store.account(order.get("pyrAcctNb"));
		BigDecimal price = new BigDecimal(order.get("price"));
		if (a.balance.compareTo(price) < 0)
			return Reply.fail("960005", "账户余额不足");
		order.put("stt", "1");
		order.put("payTime", Store.now());
		store.post(a, order.get("payTime"), false, price, "电影票", order.get("orderId"), "", "");
		s.pending.remove(seqNb);
		return Reply.ok("支付成功，订单" + order.get("orderId") + "已从账户" + a.acct + "扣款" + order.get("price") + "元");
	}
}
