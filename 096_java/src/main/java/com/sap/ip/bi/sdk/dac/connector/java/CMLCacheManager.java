/*
 * Implements ICacheManager over one named cache region, passing get, put and remove straight
 * through to that region's facade.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.util.cache.CacheFacade;
import com.sap.util.cache.CacheRegion;
import com.sap.util.cache.CacheRegionFactory;
import com.sap.util.cache.exception.CacheException;

public class CMLCacheManager  implements ICacheManager
{
	private static final String CACHE_REGION_NAME = "BIJavaConnectorMetadataCache";
	private CacheFacade cacheFacade;
	
	/**
	 * The region is looked up once here, so every instance with this name shares the same cache
	 * facade.
	 */
	public CMLCacheManager()
	{
		CacheRegionFactory factory = CacheRegionFactory.getInstance();
		CacheRegion cacheRegion = factory.getCacheRegion(CACHE_REGION_NAME);
		this.cacheFacade = cacheRegion.getCacheFacade();
	}

	public Object get(String key)
	{
		Object object = cacheFacade.get(key);
		return object;
	}
	public void put(String key, Object value) throws CacheException
  {
		cacheFacade.put(key, value);
  }
	public void remove(String key)
	{
		cacheFacade.remove(key);
	}
}
