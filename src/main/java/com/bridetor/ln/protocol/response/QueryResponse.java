/*
 * Generic reply. params takes a nested reply object as a Hashtable, while records and children
 * hold raw Hashtable[] rows, because fill copies that array type unchanged.
 */
package com.bridetor.ln.protocol.response;

import java.util.Hashtable;

/**
 * 通用应答：返回码、信息、参数表和记录
 */
public class QueryResponse {
	public String resultCode;
	public String message;
	public Hashtable params;
	public Hashtable[] records;
	public Hashtable[] children;
}
