/*
 * Implements the repository server cache as a no-op: inserts and invalidations store nothing,
 * every read misses, and updates report that caching remains enabled.
 */
package com.sap.ip.mmr.cache;

import com.sap.ip.mmr.IConnection;

/**
 * Repository server cache implementation that caches nothing.
 */
public class RepositoryServerCacheDummy implements IRepositoryServerCache
{
    public RepositoryServerCacheDummy()
    {
    }

    public boolean invalidate(String workspaceName, String cacheArea, String affectedMofIds)
    {
        // True means caches were not disabled by this call.
        return true;
    }
    
    public boolean insert(IConnection connection, String workspaceName, String cacheArea, String affectedMofIds, byte [] data)
    {
        // do nothing
        return true;
    }

    public byte[] read(IConnection connection, String workspaceName, String cacheArea, String mofId)
    {
        // Null is the contract's "not available" result, so each read is a miss.
        return null;
    }

    public String getState()
    {
        return "<p>No caches are used (dummy implementation).</p>";
    }
}
