/*
 * One element of BankListResponse.banks, filled from a reply row by field name.
 */
package com.bridetor.ln.entity;

/**
 * 银行：编号和名称
 */
public class BankItem {
	public String id;
	public String name;
}
