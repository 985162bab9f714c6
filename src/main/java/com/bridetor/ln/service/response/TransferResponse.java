/*
 * Transfer confirmation reply that carries only a result code and a message.
 */
package com.bridetor.ln.service.response;

/**
 * 转账确认应答
 */
public class TransferResponse {
	public String resultCode;
	public String message;
}
