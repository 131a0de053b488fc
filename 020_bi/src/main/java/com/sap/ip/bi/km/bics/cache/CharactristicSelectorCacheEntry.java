package com.sap.ip.bi.km.bics.cache;

import com.sap.ip.bi.base.application.bag.IApplicationCacheObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

import java.util.HashMap;

/**
 * Application cache entry that maps selector keys to selectors. One system alias is kept for the
 * whole entry, not one per key.
 */
public class CharactristicSelectorCacheEntry implements IApplicationCacheObject {

	private final HashMap<String, ISelector> objectFromAppCacheHash = new HashMap<String, ISelector>();
	private String systemAlias;
	
	/**
	 * Checks if selector is available for specified selector key (concatenation of requested characteristics).
	 * 
	 * @param key String concatenating requested characteristic names, separated by ';'.
	 */
	public boolean hasSelector(String key) {
		return objectFromAppCacheHash.containsKey(key);
	}

	/**
	 * Replaces any selector already stored under the key.
	 */
	public void putSelector(String key, ISelector value) {
		objectFromAppCacheHash.put(key, value);
	}

	public ISelector getSelector(String key) {
		return objectFromAppCacheHash.get(key);
	}
	
	public void setSystemAlias(final String systemAlias) {
		this.systemAlias = systemAlias;
	}

	public String getSystemAlias() {
		return systemAlias;
	}

}
