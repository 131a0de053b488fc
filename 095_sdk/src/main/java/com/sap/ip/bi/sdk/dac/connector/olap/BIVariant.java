/*
 * Only string values are built here: a null string becomes VT_NULL and any other string VT_BSTR.
 * The copy constructor shares the value object.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * A value of an OLAP data source with its variant type (VT_NULL 1,
 * VT_I4 3, VT_R8 5, VT_BSTR 8, ...).
 */
public class BIVariant {

	public static final int VT_EMPTY = 0;
	public static final int VT_NULL = 1;
	public static final int VT_BSTR = 8;

	private Object value;
	private int type;

	public BIVariant(String value) {
		this.value = value;
		// getType tells an absent value apart, even though toString gives "null" for it.
		this.type = value == null ? VT_NULL : VT_BSTR;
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
