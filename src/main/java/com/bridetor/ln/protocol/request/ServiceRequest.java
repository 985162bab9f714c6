/*
 * Builds the ordered parameter map for a request from one of two sources. It uses an explicit rows
 * table when given one; for field-based subclasses, it reads their public fields by reflection.
 */
package com.bridetor.ln.protocol.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

/**
 * 请求参数表：{名, 值} 的二维数组，第一行是 serviceType。
 * 子类用公有字段带参数，字段 serviceType 是其服务码。
 */
public class ServiceRequest {
	private String[][] rows;

	public ServiceRequest(String[][] rows) {
		this.rows = rows;
	}

	protected ServiceRequest() {
	}

	public LinkedHashMap<String, String> toParams() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// Each row's first two entries become the key and value, in row order. A repeated key
		// keeps its first position but takes the last value.
		if (rows != null) {
			for (String[] row : rows)
				params.put(row[0], row[1]);
			return params;
		}
		try {
			// Every public instance field, inherited ones included, must be a String, or the cast
			// throws ClassCastException. getFields order is not specified, but encode puts
			// serviceType first regardless.
			for (Field f : getClass().getFields()) {
				if (!Modifier.isStatic(f.getModifiers()))
					params.put(f.getName(), (String) f.get(this));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return params;
	}
}
