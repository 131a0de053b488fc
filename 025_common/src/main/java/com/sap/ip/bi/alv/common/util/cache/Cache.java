package com.sap.ip.bi.alv.common.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class represents an in-memory cache, which can have a maximum defined number of entries. For every access to
 * this entries, the respective entry is added as most recently used one. Thereby, the behavior of the cache is
 * realized according to a <i>least recently used (LRU)</i> policy.
 * 
 */
public class Cache<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = -4833586948009197802L;

    private static final float DEFAULT_LOAD_FACTOR = 0.75f;

    public static final int DEFAULT_CACHE_SIZE = 150;

    private int cacheSize;

    // constructor
    public Cache() {
        this(DEFAULT_CACHE_SIZE);
    }

    // constructor
    public Cache(int cacheSize) {
        // The capacity is sized so the table never resizes before it holds cacheSize entries: 150
        // gives ceil(200.0)+1 = 201. With access order true, get() also moves an entry to the
        // tail.
        super((int) Math.ceil(cacheSize / DEFAULT_LOAD_FACTOR) + 1, DEFAULT_LOAD_FACTOR, true);
        this.cacheSize = cacheSize;
    }

    /**
     * Runs after each put and evicts the least recently accessed entry, so size never exceeds
     * cacheSize. With 0, every insert is evicted at once.
     */
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > cacheSize;
    }

    public int getCacheSize() {
        return cacheSize;
    }

}
