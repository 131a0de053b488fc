/*
 * Keeps Cache instances registered under arbitrary keys: add registers, get looks up, remove
 * empties a cache before dropping it, and clear drops every registration without emptying the
 * caches.
 */
package com.sap.ip.bi.alv.common.util.cache;

import java.util.HashMap;
import java.util.Map;

public class CachePool {
    
    private Map<Object, Cache> pool;
    
    public CachePool() {
        this.pool = new HashMap<Object, Cache>();
    }
    
    @SuppressWarnings("unchecked")
    public <T> void add(T cacheKey, Cache cache) {
        // A null key or cache is ignored silently, so the pool never stores nulls.
        if (cacheKey != null && cache != null) {
            this.pool.put(cacheKey, cache);
        }
    }
    
    public <T> void remove(T cacheKey) {
        if (cacheKey != null) {
            Cache cache = this.pool.get(cacheKey);
            if (cache != null) {
                // Emptied first, so any holder of this cache sees it empty after removal.
                cache.clear();
                this.pool.remove(cacheKey);
            }
        }
    }
    
    public <T> Cache get(T cacheKey) {
        return this.pool.get(cacheKey);
    }

    public void clear() {
        this.pool.clear();
    }

    public int size() {
        return this.pool.size();
    }

    public boolean isEmpty() {
        return this.pool.isEmpty();
    }
}
