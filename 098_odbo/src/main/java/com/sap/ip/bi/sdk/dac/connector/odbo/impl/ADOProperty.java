/*
 * Holds one member property's name and BIVariant value; both are set at construction and only read
 * afterwards.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;

/**
 * A property of a member of a cell set (a member property of the query):
 * its unique name and value.
 */
public class ADOProperty {

	private String _name;
	private BIVariant _value;

	public ADOProperty(String name, BIVariant value) {
		_name = name;
		_value = value;
	}

	public String getName() {
		return _name;
	}

	public BIVariant getValue() {
		return _value;
	}
}
