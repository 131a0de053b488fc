/*
 * Stores objects in a two-level in-memory map, from region name to a map of KeyObject to
 * CacheEntry, which pairs each value with its attribute map. Reads reuse one shared KeyObject
 * under the instance lock, while each put stores a fresh KeyObject. Array keys are sorted first,
 * so element order does not matter. Removal empties whole regions or drops the entries whose
 * attributes fit a filter.
 */
package com.sap.ip.bi.base.service.cache.impl;

import com.sap.ip.bi.base.service.cache.ICache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DefaultCache implements ICache {
	/**
	 * Lookup key refilled by each get; it is only mutated inside synchronized (this), so two
	 * concurrent gets cannot overwrite each other's key before the map lookup.
	 */
	private final KeyObject key = new KeyObject();
	
	public void serviceShutdown() {
	}
	
	/**
	 * Returns null when there is no region map or no matching key; the entry's attributes play no
	 * part in a read.
	 */
	public Object get(String region, String[] keyArray) {
		Object object = null;
		
		if (regions != null) {
			Map regionsMap = regions.get(region);
			if (regionsMap != null) {
				CacheEntry entry = null;
				synchronized (this) {
					// Setting {"b","a"} sorts it to [a, b], so it finds a value stored under
					// {"a","b"}.
					key.setKeyElements(keyArray);
					entry = (CacheEntry) regionsMap.get(key);
				}
				if (entry != null) {
					object = entry.object;
				}
			}
		}

		return object;
	}

	public Object get(String region, String combinedKey) {
		Object object = null;
		if (regions != null) {
			Map regionsMap = regions.get(region);
			if (regionsMap != null) {
				CacheEntry entry = null;
				synchronized (this) {
					key.setCombinedKey(combinedKey);
					entry = (CacheEntry) regionsMap.get(key);
				}
				if (entry != null) {
					object = entry.object;
				}
			}
		}

		return object;
	}

	public synchronized void invalidate() {
		regions = null;
	}

	/**
	 * Creates the region map on first use; an equal key already present is replaced together with
	 * its attributes.
	 */
	public synchronized void put(String region, String[] keyArray, Object obj, Map cacheAttributes) {
		if (regions == null) {
			regions = new HashMap();
		}
		Map regionsMap = regions.get(region);
		if (regionsMap == null) {
			regionsMap = new HashMap();
			regions.put(region, regionsMap);
		}
		synchronized (this) {
			// stored keys must not be the shared lookup key, which is mutated on every access
			KeyObject storedKey = new KeyObject();
			storedKey.setKeyElements(keyArray);
			regionsMap.put(storedKey, new CacheEntry(obj, cacheAttributes));
		}

	}

	public synchronized void put(String region, String combinedKey, Object obj, Map cacheAttributes) {
		if (regions == null) {
			regions = new HashMap();
		}
		Map regionsMap = regions.get(region);
		if (regionsMap == null) {
			regionsMap = new HashMap();
			regions.put(region, regionsMap);
		}
		synchronized (this) {
			KeyObject storedKey = new KeyObject();
			storedKey.setCombinedKey(combinedKey);
			regionsMap.put(storedKey, new CacheEntry(obj, cacheAttributes));
		}
	}

	/**
	 * A null or empty filter empties the region but keeps it registered; otherwise the iterator's
	 * own remove drops each fitting entry without a ConcurrentModificationException.
	 */
	public synchronized void remove(String region, Map cacheAttributes) {
		if (regions != null) {
			Map regionsMap = regions.get(region);
			if (regionsMap != null) {
				if (cacheAttributes == null || cacheAttributes.size() == 0) {
					regionsMap.clear();
				} else {
					Set mapEntries = regionsMap.entrySet();
					Iterator entryIterator = mapEntries.iterator();
					while (entryIterator.hasNext()) {
						Map.Entry mapEntry = (Map.Entry) entryIterator.next();
						CacheEntry entry = (CacheEntry) mapEntry.getValue();
						if (entry.fitsToAttributes(cacheAttributes)) {
							entryIterator.remove();
						}
					}
				}
			}
		}

	}
	
	public void removeKey(String region, String key) {
		Map cacheAttributes = null;
		remove(region, cacheAttributes );
	}
	
	public void removeKeyPrefix(String regionPrefix, String key) {
		if (regions != null) {
			Iterator r = regions.keySet().iterator();
			while( r.hasNext() ){
				String regionKey = (String) r.next();
				if( regionKey.startsWith( regionPrefix ) ){
					Map cacheAttributes = null;
					remove(regionKey, cacheAttributes);
				}
				
			}
		}
	}


	/**
	 * Unlike remove, this drops the region map itself, so later gets find no region until a put
	 * recreates it.
	 */
	public synchronized void removeAll(String region) {
		if (regions != null) {
			regions.remove(region);
		}

	}

	/**
	 * Empties every region whose name starts with the prefix by passing a null filter to remove;
	 * the region names stay in the outer map.
	 */
	public void removeAllPrefix(String regionPrefix) {
		if (regions != null) {
			Iterator r = regions.keySet().iterator();
			while( r.hasNext() ){
				String regionKey = (String) r.next();
				if( regionKey.startsWith( regionPrefix ) ){
					Map cacheAttributes = null;
					remove(regionKey, cacheAttributes);
				}			
			}
		}	
	}
	
	private Map<String, Map> regions;

	static class CacheEntry {
		Object object;
		Map attributes;

		CacheEntry(Object object, Map attributes) {
			this.object = object;
			this.attributes = attributes;
		}

		/**
		 * Fits when every filter attribute has an equal stored value: stored {lang=EN, type=T}
		 * fits {lang=EN} but not {lang=DE}, and any entry fits an empty filter.
		 */
		boolean fitsToAttributes(Map al) {
			if (al.size() > (attributes == null ? 0 : attributes.size())) {
				return false;
			}
			Iterator it = al.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry element = (Map.Entry) it.next();
				Object val = attributes.get(element.getKey());
				// A filter attribute with a null value fits when the stored map lacks that key or
				// holds null for it.
				if (val == null) {
					if (element.getValue() != null) {
						return false;
					}
				} else {
					if (!val.equals(element.getValue())) {
						return false;
					}
				}
			}
			return true;
		}
	}

	// we want to reuse our Key objects to safe GC, but to do this we have to be
	// threadsafe
	static class KeyObject {
		private ArrayList<String> keyList = null;
		private String combinedKey = null;

		public KeyObject() {

		}

		public void setKeyElements(String[] key) {
			reset();
			keyList = new ArrayList<String>(Arrays.asList(key));
			Collections.sort(keyList);
		}

		public void setCombinedKey(String key) {
			reset();
			combinedKey = key;
		}

		private void reset() {
			keyList = null;
			combinedKey = null;
		}

		/**
		 * Array keys hash the sorted list's text, such as "[a, b]"; string keys hash the string
		 * itself.
		 */
		public int hashCode() {
			if (keyList != null) {
				return keyList.toString().hashCode();
			} else {
				return combinedKey.hashCode();
			}
		}

		/**
		 * Array-keyed objects compare their sorted lists element by element; an array key never
		 * equals a string key, because the other side's field is null.
		 */
		public boolean equals(Object obj) {
			if (keyList != null) {

				if (obj == null) {
					return false;
				}
				if (obj == this) {
					return true;
				}
				if (!(obj instanceof KeyObject)) {
					return false;
				}
				KeyObject other = (KeyObject) obj;
				if (other.keyList == null || keyList == null || other.keyList.size() != keyList.size() || keyList.isEmpty() ) {
					return false;
				}
				for (int i = 0; i < keyList.size(); i++) {
					if (!other.keyList.get(i).equals(keyList.get(i))) {
						return false;
					}
				}
				return true;
			} else {
				return obj instanceof KeyObject && combinedKey.equals(((KeyObject) obj).combinedKey);
			}
		}
	}

}
