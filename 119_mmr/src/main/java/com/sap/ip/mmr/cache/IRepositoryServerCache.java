package com.sap.ip.mmr.cache;

import com.sap.ip.mmr.IConnection;

/**
 * This interface defines the operations of a repository server cache.
 */
public interface IRepositoryServerCache
{
    /**
     * Area identifier for instance data. Only this value and CACHE_AREA_ASSOCIATIONS are accepted
     * by read and invalidate. An entry is identified by workspace, area and key.
     */
    final static String CACHE_AREA_INSTANCES = "I";

    /**
     * Area identifier for association data. It must stay different from CACHE_AREA_INSTANCES so
     * that instance and association data for the same MOF ID land in separate entries.
     */
    final static String CACHE_AREA_ASSOCIATIONS = "A";

    /**
     * Invalidate a cache entry for the specified workspace, area and key.
     *
     * @param cacheArea       cache area identifier, only {CACHE_AREA_INSTANCES, CACHE_AREA_ASSOCIATIONS} allowed
     * @param affectedMofIds  key identifying the data entry, by convention this is one or more MOF IDs
     * @return                true: the caches have been updated, false: caches have been disabled as a result of the update
     */
    abstract boolean invalidate(String workspaceName, String cacheArea, String affectedMofIds);
    
    /**
     * Insert cache entry into the cache.
     *
     * @param connection      this is only used to obtain a string identifying the repository server for diagnostics, may be null
     * @param cacheArea       cache area identifier
     * @param affectedMofIds  key identifying the data entry, by convention this is one or more MOF IDs
     * @param data            the data to insert
     * @return                true: the caches have been updated, false: caches have been disabled as a result of the update
     */
    abstract boolean insert(IConnection connection, String workspaceName, String cacheArea, String affectedMofIds, byte [] data);

    /**
     * Read a cache entry for the specified workspace, area and key.
     *
     * @param connection      this is only used to obtain a string identifying the repository server for diagnostics, may be null
     * @param cacheArea       cache area identifier, only {CACHE_AREA_INSTANCES, CACHE_AREA_ASSOCIATIONS} allowed
     * @param mofId           key identifying the data entry
     * @return                the data in the cache entry, or null if not available
     */
    abstract byte [] read(IConnection connection, String workspaceName, String cacheArea, String mofId);

    /**
     * Diagnostics.
     * 
     * @return cache statistics for reporting
     */
    abstract String getState();
}
