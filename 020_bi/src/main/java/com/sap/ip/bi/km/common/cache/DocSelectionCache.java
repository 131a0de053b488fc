/*
 * Keeps document selection entries in the shared CacheService, with one region per info provider
 * and query name, each prefixed with a fixed string. Each set, get, remove and clean-up is
 * recorded in GenericStatisticContainer when that is active. Reads and writes only act at cache
 * level 2 or above. checkCacheMode and checkUserDependentStatic refresh the level and a
 * user-dependent flag from application properties. A list of written regions lets cleanUpAll empty
 * them all.
 */
package com.sap.ip.bi.km.common.cache;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.statistics.GenericStatisticContainer;
import com.sap.ip.bi.base.service.cache.CacheService;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.bundle.bics.km.Registrator;

import java.util.ArrayList;

public class DocSelectionCache {

	private static final String ODOC_NODES_CACHE_REGION = "odocSelections";

	/**
	 * Entries are only ever added, in setResource, so cleanUpAll reaches every region written
	 * since class load.
	 */
	private static final ArrayList<String> regions = new ArrayList<String>();

	/**
	 * Below level 2 the entry is dropped silently. Otherwise the region is recorded before the
	 * put, so a later cleanUpAll can find it.
	 */
	public static synchronized void setResource(String infoProvQueryName, String key,
			DocSelectionCacheEntry entry) {

		if (getCacheLevel() < 2) {
			return;
		}

		String cacheRegion = ODOC_NODES_CACHE_REGION + infoProvQueryName;
		if (!regions.contains(cacheRegion)) {
			regions.add(cacheRegion);
		}
		ICache cache = CacheService.getInstance();

		cache.put(cacheRegion, key, entry, null);

		if (GenericStatisticContainer.isActive()) {
			GenericStatisticContainer.registerSet(cacheRegion, key, entry);
		}
	}

	public static synchronized DocSelectionCacheEntry getResource(String infoProvQueryName, String key) {

		if (getCacheLevel() < 2) {
			return null;
		}

		String cacheRegion = ODOC_NODES_CACHE_REGION + infoProvQueryName;
		ICache cache = CacheService.getInstance();
		Object object = cache.get(cacheRegion, key);
		if (GenericStatisticContainer.isActive()) {
			GenericStatisticContainer.registerGet(cacheRegion, key);
		}

		if (object != null) {
			return (DocSelectionCacheEntry) object;
		} else {
			return null;
		}
	}

	/**
	 * Does the same lookup as getResource but registers no statistic get.
	 */
	public static synchronized boolean containsResource(String infoProvQueryName, String key) {

		if (getCacheLevel() < 2) {
			return false;
		}

		String cacheRegion = ODOC_NODES_CACHE_REGION + infoProvQueryName;
		ICache cache = CacheService.getInstance();
		Object object = cache.get(cacheRegion, key);

		if (object != null) {
			return true;
		} else {
			return false;
		}
	}

	public static synchronized void removeResource(String infoProvQueryName, String key) {

		if (getCacheLevel() < 2) {
			return;
		}
		String cacheRegion = ODOC_NODES_CACHE_REGION + infoProvQueryName;
		ICache cache = CacheService.getInstance();
		cache.removeKey(cacheRegion, key);

		if (GenericStatisticContainer.isActive()) {
			GenericStatisticContainer.registerRemove(cacheRegion, key);
		}
	}

	/**
	 * Unlike set, get and remove, this ignores the cache level, so a region can be emptied even
	 * while caching is off.
	 */
	public static synchronized void cleanUp(String infoProvQueryName) {
		String cacheRegion = ODOC_NODES_CACHE_REGION + infoProvQueryName;
		ICache cache = CacheService.getInstance();
		cache.removeAll(cacheRegion);

		if (GenericStatisticContainer.isActive()) {
			GenericStatisticContainer.registerCelanUp(cacheRegion);
		}
	}

	public static synchronized void cleanUpAll() {
		for (String cacheRegion : regions) {
			ICache cache = CacheService.getInstance();
			cache.removeAll(cacheRegion);
			if (GenericStatisticContainer.isActive()) {
				GenericStatisticContainer.registerCelanUp(cacheRegion);
			}
		}

	}

	// ------------- configuration parameters ----------------
	private static Object MONITOR_LOCK = new Object();
	private static int cacheLevel = Registrator.RSWR_ODOC_CACHE_MODE_DEFAULT;
	private static boolean userDependentStatic = true;

	public synchronized static int getCacheLevel() {
		return DocSelectionCache.cacheLevel;
	}

	/**
	 * Reads the level from the application properties, with the registered default as fallback.
	 * When the new level is below both the current level and 2, every known region is emptied
	 * before the new level is stored. For example, going from 2 to 1 clears all regions, while
	 * going from 3 to 2 or from 1 to 2 does not. A null application leaves the level unchanged.
	 */
	public static int checkCacheMode(IApplication application) {

		if (application == null)
			return DocSelectionCache.cacheLevel;

		int cacheModeLocal = application.getProperties().getIntegerValue(Registrator.RSWR_ODOC_CACHE_MODE,
				Registrator.RSWR_ODOC_CACHE_MODE_DEFAULT);
		synchronized (MONITOR_LOCK) {

			if ((cacheModeLocal < DocSelectionCache.cacheLevel)
					&& (cacheModeLocal < 2)) {
				DocSelectionCache.cleanUpAll();
			}

			DocSelectionCache.cacheLevel = cacheModeLocal;
		}

		return DocSelectionCache.cacheLevel;
	}

	/**
	 * The property lookup is given true as its default. A null application returns the stored flag
	 * unchanged.
	 */
	public static boolean checkUserDependentStatic(IApplication application) {
		if (application == null)
			return userDependentStatic;

		boolean userDependentStaticLocal = application.getProperties().getBooleanValue(
				Registrator.RSWR_CACHE_USER_STATIC_MODE, true);
		synchronized (MONITOR_LOCK) {
			DocSelectionCache.userDependentStatic = userDependentStaticLocal;
		}

		return DocSelectionCache.userDependentStatic;

	}

}
