/*
 * Minimal string-keyed cache contract; put may throw a checked exception.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

public interface ICacheManager
{
	public void put(String key, Object value) throws Exception;
	public Object get(String key);
	public void remove(String key);


}
