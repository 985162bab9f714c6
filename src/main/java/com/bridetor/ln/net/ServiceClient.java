/*
 * Sends one blocking form POST per call and parses the reply body as a single JSON object. The
 * object is converted recursively into the Hashtable shape that NetworkManager.fill reads. The
 * static cancelled flag lives here, and NetworkManager writes and reads it.
 */
package com.bridetor.ln.net;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * 向银行服务器 POST 一个请求体，把返回的 JSON 对象转成 Hashtable（列表为 Hashtable[]）
 */
public final class ServiceClient {
	public static String servicePath = "/mbank/service";
	/** 用户取消了进度框，迟到的应答丢弃 */
	public static boolean cancelled;
	private static ServiceClient instance;

	public static synchronized ServiceClient getInstance() {
		if (instance == null)
			instance = new ServiceClient();
		return instance;
	}

	public Hashtable post(String url, byte[] body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Waits up to 15 s to connect and 30 s for each read; going past either throws
			// SocketTimeoutException to the caller.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// getInputStream throws IOException for HTTP statuses of 400 and above, so error
			// bodies never reach the JSON parser.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			// Reading stops once read returns -1. The whole body is buffered in memory before it
			// is decoded as UTF-8.
			for (int n; (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
			in.close();
			// A body that is not one JSON object makes the JSONObject constructor throw
			// JSONException.
			return toTable(new JSONObject(new String(buf.toByteArray(), "UTF-8")));
		} finally {
			// Runs on both success and failure, so no connection is left open.
			conn.disconnect();
		}
	}

	/**
	 * Nested objects become Hashtables and arrays become Hashtable[]; an array element that is not
	 * an object makes getJSONObject throw. JSON null entries are dropped, and every other value,
	 * numbers and booleans included, is stored as text. Example: {"total":3,"x":null} becomes
	 * {total="3"}.
	 */
	private static Hashtable toTable(JSONObject json) throws Exception {
		Hashtable table = new Hashtable();
		for (Iterator it = json.keys(); it.hasNext();) {
			String key = (String) it.next();
			Object value = json.get(key);
			if (value instanceof JSONObject) {
				table.put(key, toTable((JSONObject) value));
			} else if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				Hashtable[] rows = new Hashtable[array.length()];
				for (int i = 0; i < rows.length; i++)
					rows[i] = toTable(array.getJSONObject(i));
				table.put(key, rows);
			} else if (value != JSONObject.NULL) {
				table.put(key, value.toString());
			}
		}
		return table;
	}
}
