/*
 * Request identified by gatherNum; both public fields travel as form parameters.
 */
package com.bridetor.ln.model.request;

import com.bridetor.ln.protocol.request.ServiceRequest;

/**
 * 删除收款人
 */
public class GatherRequest extends ServiceRequest {
	public String serviceType = "Gather";
	public String gatherNum;
}
