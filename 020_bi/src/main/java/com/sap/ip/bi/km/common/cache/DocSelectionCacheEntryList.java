/*
 * Application cache object that maps keys to document selection cache entries in a plain HashMap.
 * A later put for the same key replaces the earlier entry, and getList returns null for an unknown
 * key.
 */
package com.sap.ip.bi.km.common.cache;

import com.sap.ip.bi.base.application.bag.IApplicationCacheObject;

import java.util.HashMap;

public class DocSelectionCacheEntryList implements IApplicationCacheObject {
    private final HashMap<String, DocSelectionCacheEntry> objectFromAppCacheHash = new HashMap<String, DocSelectionCacheEntry>();


    public boolean hasList(String key) {
        return objectFromAppCacheHash.containsKey(key);
    }


    public void putList(String key, DocSelectionCacheEntry value) {
        objectFromAppCacheHash.put(key, value);
    }
    
	public DocSelectionCacheEntry getList(String key) {
		return objectFromAppCacheHash.get(key);
	}
}
