/*
 * Hands signing entirely to CommonUtils.sha1Hex, so whatever text that returns is the signature.
 */
package com.bridetor.ln.crypto;

import com.bridetor.ln.util.CommonUtils;

/**
 * 签名：输入的 SHA-1 摘要（十六进制，可直接放进网址）
 */
public final class SignUtil {
	public static String sign(String data) {
		return CommonUtils.sha1Hex(data);
	}
}
