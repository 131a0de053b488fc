package com.sap.ip.bi.base.service.cache;

import com.sap.ip.bi.base.service.ICoreService;

import java.util.Map;

/**
 * Cache for complex objects like templates or other objects produced while application processing.
 * <p>
 * Individual cache entries can be added with a String key and a Map of strings with attribute names and values
 * and get cache objects using a String key.
 * A map of cache attributes need to be fit the cache attributes from the query, otherwise the cache entry 
 * is considered invalid.
 * <p>
 * Croups of cached entries can be removed by with the remove() method. 
 * <p>
 * A special "region" element is used to identify a group of cache entries. This will allow a easy way to
 * remove a number of cache entries that all uses this region  
 */
public interface ICache extends ICoreService { 

	/**
	 * Key elements form one key; DefaultCache sorts a copy of them, so element order does not
	 * matter there.
	 */
	public void put(String region, String[] key, Object obj, Map cacheAttributes);
	
	public void put(String region, String key,Object obj, Map cacheAttributes);
	
	public Object get(String region, String[] key);
	
	public Object get(String region,String key);
	
	/**
	 * In DefaultCache a null or empty map clears the whole region.
	 */
	public void remove(String region, Map cacheAttributes);
	
	public void removeKey(String region, String key);
	
	public void removeKeyPrefix(String regionPrefix, String key);
	
	public void removeAll(String region);
		
	public void removeAllPrefix(String region);
	
	/**
	 * DefaultCache drops every region; a later put starts again with empty regions.
	 */
	public void invalidate();
}
