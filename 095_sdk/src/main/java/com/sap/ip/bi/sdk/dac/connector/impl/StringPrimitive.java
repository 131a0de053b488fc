/*
 * Immutable descriptor of a string property. It only stores the limits and the default, and
 * callers must check a value against them themselves.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

/**
 * The type of a string connection property: its least and greatest length
 * (-1: no limit) and its default.
 */
public class StringPrimitive {

	private final int minLength;
	private final int maxLength;
	private final String defaultValue;

	public StringPrimitive(int minLength, int maxLength, String defaultValue) {
		this.minLength = minLength;
		this.maxLength = maxLength;
		this.defaultValue = defaultValue;
	}

	public int getMinLength() {
		return minLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public String getDefault() {
		return defaultValue;
	}
}
