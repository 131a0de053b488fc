package com.sap.ip.mmr.db.cache;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.db.RepositoryDB;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.HashMap;

/**
 * With this class/instance the repository workspace will cache data of number ranges ({@link CacheSIDs}).
 * 
 */
public class Cache {
	private RepositoryDB repositoryDB = null;

	/**
	 * Keyed by number range ID and filled only in the constructor, so any other cache name takes
	 * the -1 or null path below.
	 */
	private HashMap caches = null;

	private static final Location location= Utilities.getUtilities().getLocation(Cache.class);

	public Cache(RepositoryDB repositoryDB) {
		this.repositoryDB= repositoryDB;
		caches= new HashMap(16);
		initialize();
	}

	private void initialize() {
		// Each name is also the number range ID its cache reads, so the map key and the range
		// always match.
		caches.put("OBJTYPE", new CacheSIDs("OBJTYPE", repositoryDB));
		caches.put("WORKSPACE", new CacheSIDs("WORKSPACE", repositoryDB));
		caches.put("JAVACLNAME", new CacheSIDs("JAVACLNAME", repositoryDB));
		caches.put("DEPLOYUNIT", new CacheSIDs("DEPLOYUNIT", repositoryDB));
	}

	private CacheSIDs getCache(String cacheName) {
		return (CacheSIDs) caches.get(cacheName);
	}

	/**
	 * Returns the assigned SID for a value
	 * 
	 * @param String cacheName is the name of the concrete cache.
	 * @param String value is a attribute value 
	 * @return the SID. If the cache doesn't exist or no SID can be assigned -1 will returned.
	 */
	public int getSIDForValue(String cacheName, String value) {
		String method= "getSIDForValue(String cacheName, String value)";
		CacheSIDs cacheSIDs= getCache(cacheName);
		if (cacheSIDs == null) {
			// An unknown cache name is logged with message 3102 and reported as -1, the same
			// result as a value that gets no SID.
			Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3102"), new Object[] { cacheName });
			return -1;
		}
		return cacheSIDs.getSIDForValue(value);
	}

	/**
	 * Returns the assigned attribute value for a SID
	 * 
	 * @param String cacheName is the name of the concrete cache.
	 * @param int sid is the attribute SID
	 * @return the value to the SID. If no SID exists the return value is null.
	 */
	public String getValueBySID(String cacheName, int sid) {
		String method= "getValueBySID(String cacheName, int sid)";
		// Negative SIDs return null before the cache lookup, so no error is logged for them even
		// when the cache name is unknown.
		if (sid < 0) {
			return null;
		}
		CacheSIDs cacheSIDs= getCache(cacheName);
		if (cacheSIDs == null) {
			Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3102"), new Object[] { cacheName });
			return null;
		}
		return cacheSIDs.getValueBySID(sid);
	}
}
