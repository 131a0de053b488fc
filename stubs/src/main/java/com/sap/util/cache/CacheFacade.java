/*
 * Stand-in for the application server's cache library (com.sap.util.cache): the access to the
 * objects of one cache region, kept in memory.
 */
package com.sap.util.cache;

import com.sap.util.cache.exception.CacheException;

import java.util.Hashtable;
import java.util.Map;

public class CacheFacade {

    private final Map objects = new Hashtable();

    CacheFacade() {
    }

    public Object get(String key) {
        return objects.get(key);
    }

    public void put(String key, Object value) throws CacheException {
        if (key == null || value == null)
            throw new CacheException("null key or value");
        objects.put(key, value);
    }

    public void remove(String key) {
        objects.remove(key);
    }
}
