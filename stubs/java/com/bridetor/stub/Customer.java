/*
 * Stand-in for a customer record of the bank: login names (mobile, nickname), the SHA-1 hashes
 * of the login and trade passwords, and the welcome data Login reports.
 * Seed line: customer|mobile=..|nickName=..|loginPwd=<SHA-1>|tradePwd=<SHA-1>|custName=..|
 *   remMsg=..|lastLogonDate=yyyyMMddHHmmss|logonCount=..|bindFlag=00|appTag=..
 */
package com.bridetor.stub;

import java.util.Map;

public class Customer {

	public final String mobile;
	public String nickName;
	/** uppercase hex SHA-1 of the passwords, as the app sends them */
	public String loginPwdSha1, tradePwdSha1;
	public String name;
	public String remMsg;
	public String lastLogonDate;
	public int logonCount;
	/** phone binding: "00" = bound, else not bound */
	public String bindFlag;
	public String appTag;

	Customer(Map<String, String> f) {
		mobile = Store.need(f, "mobile");
		nickName = Store.need(f, "nickName");
		loginPwdSha1 = Store.need(f, "loginPwd").toUpperCase();
		tradePwdSha1 = Store.need(f, "tradePwd").toUpperCase();
		name = Store.need(f, "custName");
		remMsg = f.getOrDefault("remMsg", "");
		lastLogonDate = f.getOrDefault("lastLogonDate", "");
		logonCount = Integer.parseInt(f.getOrDefault("logonCount", "0"));
		bindFlag = f.getOrDefault("bindFlag", "01");
		appTag = Store.need(f, "appTag");
	}

	public boolean loginPwdMatches(String sha1) {
		return sha1 != null && loginPwdSha1.equalsIgnoreCase(sha1.trim());
	}

	public boolean tradePwdMatches(String sha1) {
		return sha1 != null && tradePwdSha1.equalsIgnoreCase(sha1.trim());
	}

	public boolean phoneBound() {
		return "00".equals(bindFlag);
	}
}
