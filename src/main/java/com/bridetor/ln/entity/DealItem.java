/*
 * One deal row shown by AccountDealListAdapter; ActivityAccountDealList also builds these from
 * indexed intent extras.
 */
package com.bridetor.ln.entity;

/**
 * 一笔交易明细
 */
public class DealItem {
	public String date;
	public String summary;
	public String time;
	public String amount;
	public String balance;
	public String remain;
	public String type;
	public String flowNo;
	public String memo;
	public String account;
}
