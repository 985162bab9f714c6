/*
 * Holds one address-book row for list display. The constructor used decides which fields are set,
 * and getName and getTitle both return the same name field.
 */
package com.bridetor.ln.util;

/**
 * 通讯录中的一行：联系人，或只有一个字母的索引标题行
 */
public class ContactInfo {
	private String name;
	private String phone;
	/**
	 * Null unless the two-string constructor or setSortKey filled it. Title rows and rows built
	 * with a phone number start without one.
	 */
	private String sortKey;
	// 是否已勾选
	public boolean checked = false;

	/**
	 * 索引标题行，name 即字母，没有手机号
	 */
	public ContactInfo(String title) {
		this.name = title;
	}

	/**
	 * 用于列表显示的联系人，手机号随后用 setPhone 设置
	 */
	public ContactInfo(String name, String sortKey) {
		this.name = name;
		this.sortKey = sortKey;
	}

	/**
	 * 从通讯录读出的联系人；byte 参数不使用
	 */
	public ContactInfo(String name, String phone, byte unused) {
		this.name = name;
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	/**
	 * 列表上显示的文字：标题行为字母，联系人为姓名
	 */
	public String getTitle() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
