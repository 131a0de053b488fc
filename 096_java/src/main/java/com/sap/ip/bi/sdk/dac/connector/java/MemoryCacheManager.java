/*
 * Stores entries in a Hashtable, so each call is synchronized, and a null key or value throws
 * NullPointerException.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import java.util.Hashtable;
import java.util.Map;

/**
 * The connector's default cache: the objects are kept in memory, in this
 * cache manager.
 */
public class MemoryCacheManager implements ICacheManager
{
	private Map<String, Object> cache = new Hashtable<String, Object>();

	public void put(String key, Object value) throws Exception
	{
		// The declared Exception is never thrown by the map itself, apart from the
		// NullPointerException for nulls.
		cache.put(key, value);
	}

	public Object get(String key)
	{
		return cache.get(key);
	}

	public void remove(String key)
	{
		cache.remove(key);
	}
}
