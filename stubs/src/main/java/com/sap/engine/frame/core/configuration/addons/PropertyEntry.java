/*
 * Stand-in for the application server's PropertyEntry (com.sap.engine.frame.core.configuration.addons).
 */
package com.sap.engine.frame.core.configuration.addons;

public class PropertyEntry {
	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
