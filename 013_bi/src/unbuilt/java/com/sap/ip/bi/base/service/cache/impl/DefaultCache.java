/*
 * Caches objects in named regions, each a hash map from an order-independent key to an entry
 * holding the object and its attribute map. put creates the region map and regions lazily and
 * stores a fresh KeyObject per entry, while get probes with one shared KeyObject under the
 * instance lock. remove drops the entries whose attributes contain every given pair, removeAll
 * drops one region and invalidate drops all of them.
 */
package com.sap.ip.bi.base.service.cache.impl;

import com.sap.ip.bi.base.service.cache.ICache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DefaultCache implements ICache {
	
	private Map<String, Map> regions; 
	private final KeyObject keyObject = new KeyObject();
	
	static class CacheEntry {
		CacheEntry(Object object, Map attributes) {
			this.object = object;
			this.attributes = attributes;			
		}
		/**
		 * Returns <code>true</code> if this entry contains the set of attributes for every entry 
		 */
		boolean fitsToAttributes(Map attributes2) {
			// Example: an entry with {type=A, lang=EN} fits {type=A} but not {type=B}; a filter
			// with more pairs than the entry holds is rejected by size alone, as is any non-empty
			// filter on an entry without attributes.
			if(attributes2.size()>(attributes == null? 0 : attributes.size())) {
				return false;
			}
			Iterator attributeIterator = attributes2.entrySet().iterator();
			while(attributeIterator.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) attributeIterator.next();
				Object value = attributes.get(mapEntry.getKey());
				// A key missing from the entry matches only a null filter value.
				if(value==null) {
					if(mapEntry.getValue()!=null) {
						return false;						
					}
				}
				else {
					if(!value.equals(mapEntry.getValue())) {
						return false;
					}	
				}
			}
			return true;
		}
		Object object;
		Map attributes;
	}

/**
 * The key components of this object are
 * 
 *  - a set of key elements, which are String arrays
 *
 */

	static class KeyObject {
		private ArrayList<String> keyList = null;
		
		public void setKeyElements(String[] keyElements) {
			// Sorting makes element order irrelevant: {"b","a"} and {"a","b"} both become [a, b]
			// and so hash and compare equal.
			keyList = new ArrayList<String>(Arrays.asList(keyElements));
			Collections.sort(keyList);
		}
		
		@Override
		public int hashCode() {
			return keyList.toString().hashCode();
		}		

		@Override
		public boolean equals(Object obj) {
			boolean result = false;
			if(obj != null){
				if(obj == this){
					result = true;
				} else if(obj instanceof KeyObject){
					KeyObject that = (KeyObject) obj;
					if(that.keyList != null && keyList != null){
						// An empty key list equals only itself, so an entry put with no key
						// elements can never be found by get.
						if(that.keyList.size() == keyList.size() && !keyList.isEmpty()){
							result = true;
							for(int i = 0; i<keyList.size(); i++){
								if(!that.keyList.get(i).equals(keyList.get(i))){
									result = false;
									break;
								}
							}
						}
					}
				}
			}
			return result;
		}
	}

	
	public Object get(String regionName, String[] keyElements) {
		if(regions==null) {
			return null;
		}
		Map region = regions.get(regionName);
		if(region == null) {
			return null;
		}
		CacheEntry entry = null;
		synchronized(this){
			// The probe key is mutated, so setting it and looking it up must happen together under
			// the lock.
			keyObject.setKeyElements(keyElements);
			entry = (CacheEntry) region.get(keyObject);
		}
		if(entry == null) {
			return null;
		}
		else {
			return entry.object;
		}
	}

	public synchronized void invalidate() {
		// After this, get returns null for every key until a put rebuilds the map.
		regions = null;		
	}

	public synchronized void put(String regionName, String[] keyElements, Object object, Map attributes) {
		if(regions==null) {
			regions = new HashMap<String, Map>();
		}
		Map<KeyObject, CacheEntry> region = regions.get(regionName);
		if(region==null) {
			region = new HashMap<KeyObject, CacheEntry>();
			regions.put(regionName,region);
		}
		synchronized(this){
			// each stored entry needs its own key instance
			KeyObject key = new KeyObject();
			key.setKeyElements(keyElements);
			region.put(key,new CacheEntry(object, attributes));
		}
	}

	public synchronized void remove(String regionName, Map attributes) {
		if(regions==null) {
			return;
		}
		Map region = regions.get(regionName);
		if(region==null) {
			return;
		}
		if(attributes == null || attributes.size() == 0) {
			// when no attributes specified --> remove all
			region.clear();
		}
		else {
			Iterator entries = region.entrySet().iterator();
			while(entries.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) entries.next();
				CacheEntry entry = (CacheEntry) mapEntry.getValue();
				if(entry.fitsToAttributes(attributes)){
					// Removing through the iterator keeps the scan valid while entries are
					// deleted.
					entries.remove();
				}
			}
		}
	}

	public synchronized void removeAll(String regionName) {
		if(regions==null) {
			return;
		}
		regions.remove(regionName);
	}
	
	public void serviceShutdown() {
	}

}
