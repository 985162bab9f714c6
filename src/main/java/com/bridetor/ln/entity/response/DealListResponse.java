/*
 * Deal page reply; items is rebuilt from the reply array, and total stays as text.
 */
package com.bridetor.ln.entity.response;

import com.bridetor.ln.entity.DealItem;

/**
 * 交易明细翻页应答
 */
public class DealListResponse {
	public String resultCode;
	public String message;
	public String total;
	public DealItem[] items;
}
