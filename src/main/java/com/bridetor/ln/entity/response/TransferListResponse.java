/*
 * Transfer record reply; items holds one TransferItem per JSON object, and total stays as text.
 */
package com.bridetor.ln.entity.response;

import com.bridetor.ln.entity.TransferItem;

/**
 * 转账记录应答
 */
public class TransferListResponse {
	public String resultCode;
	public String message;
	public String total;
	public TransferItem[] items;
}
