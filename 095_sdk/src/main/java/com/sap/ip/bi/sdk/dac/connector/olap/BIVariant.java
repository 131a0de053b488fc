package com.sap.ip.bi.sdk.dac.connector.olap;

import java.sql.Types;

/**
 * A value of an OLAP data source with its type (a java.sql.Types code).
 */
public class BIVariant {

	private Object value;
	private int type;

	public BIVariant(String value) {
		this.value = value;
		this.type = value == null ? Types.NULL : Types.VARCHAR;
	}

	public BIVariant(BIVariant other) {
		this.value = other.value;
		this.type = other.type;
	}

	public Object getAsObject() {
		return value;
	}

	public int getType() {
		return type;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
