package com.sap.ip.bi.base.service.cache;

import com.sap.ip.bi.base.service.ICoreService;

import java.util.Map;

/**
 * Simple service which should replace the functionality of IViewDataCacheService
 * and IDisplayCacheService in the long run.
 * The cache content of this service is independent of the basketID.
 *  
 */
public interface ICache extends ICoreService{

	/**
	 * Puts an object into the cache.
	 * 
	 * @param regionName Name of the region in which the object is cached.
	 * @param keyElements The object will be cached under these key elements and can only be retrieved if the same elements are given. The name of this elements should be "key1","key2",...
	 * @param object Object to be cached
	 * @param attributes A map of attributes describing the object. This is used if only specific objects under a given key set should be removed. 
	 */
	public void put( String regionName, String[] keyElements, Object object, Map attributes );
	
	/**
	 * Returns a cached object
	 * @param regionName Name of the region from which the cached object is taken
	 * @param keyElements The object which was cached under this set of elements.
	 * @return Either the Object if it exists, or null. 
	 */
	public Object get( String regionName, String[] keyElements );
	
	/**
	 * Removes all objects from a region which satisfy given attributes.
	 * @param regionName Name of the region
	 * @param attributes Attributes which have to be satisfied by the attributes of cached object.
	 */
	public void remove( String regionName, Map attributes );
	
	/**
	 * Removes all objects from a region.
	 * @param regionName Name of the region
	 */
	public void removeAll( String regionName );

	/**
	 * Removes the complete cache
	 * This is usually not necessary, except that the cache belongs neither to a session
	 * nor to a basket and therefore does not vanish by itself when the session ends.
	 */
	public void invalidate();
	
}
