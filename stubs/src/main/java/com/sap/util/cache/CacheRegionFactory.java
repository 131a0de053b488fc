/*
 * Stand-in for the application server's cache library (com.sap.util.cache): hands out the cache
 * regions by name, one per name for the whole JVM.
 */
package com.sap.util.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheRegionFactory {

    private static final CacheRegionFactory INSTANCE = new CacheRegionFactory();

    private final Map regions = new HashMap();

    private CacheRegionFactory() {
    }

    public static CacheRegionFactory getInstance() {
        return INSTANCE;
    }

    public synchronized CacheRegion getCacheRegion(String name) {
        CacheRegion region = (CacheRegion) regions.get(name);
        if (region == null) {
            region = new CacheRegion();
            regions.put(name, region);
        }
        return region;
    }
}
