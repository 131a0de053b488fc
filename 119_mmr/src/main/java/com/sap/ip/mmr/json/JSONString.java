package com.sap.ip.mmr.json;

/**
 * Implemented by objects that supply their own JSON text.
 */
public interface JSONString {
	/**
	 * Returns this object's own JSON text.
	 */
	String toJSONString();
}
