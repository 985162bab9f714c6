/*
 * Payee list request. serviceType and queryType are read by reflection and sent as form fields,
 * and null ones are left out.
 */
package com.bridetor.ln.model.request;

import com.bridetor.ln.protocol.request.ServiceRequest;

/**
 * 查询收款人列表（0 行内，2 跨行）
 */
public class BalanceQueryRequest extends ServiceRequest {
	public String serviceType = "BalanceQuery";
	public String queryType;
}
