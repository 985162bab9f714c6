/*
 * Login reply. NetworkManager.fill copies each JSON key into the field of the same name and leaves
 * absent ones null.
 */
package com.bridetor.ln.data.response;

/**
 * 登录应答
 */
public class LogonResponse {
	public String resultCode;
	public String message;
	public String custName;
	public String remMsg;
	public String lastLogonDate;
	public String logonCount;
	public String extraInfo;
	public String appTag;
}
