/*
 * Decodes Base64 text with Android's DEFAULT flags; malformed input throws
 * IllegalArgumentException.
 */
package com.bridetor.ln.crypto;

import android.util.Base64;

/**
 * 内置证书的 Base64 解码
 */
public final class CertificateCodec {
	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
