package com.sap.ip.mmr.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.reflect.RefObject;

/**
 * CacheObjects - Use this cache to store Objects for certain keys
 * (e.g. Strings) in a hashtable.
 */
public class CacheObjects
{
    public final static int noLimit = -1;

    private Map cache = null; // String (key) -> CacheObjectsEntry (which holds the object)

    /**
     * Here this value only sizes the map. Nothing in this class evicts entries when more objects
     * are stored.
     */
    private int maxNumOfObjects = noLimit; // maximum number of objects

    /**
     * Create a CacheObjects instance.
     * No limit for max size is set.
     */
    public CacheObjects()
    {
        initialize();
    }

    /**
     * Create a CacheObjects instance.
     * @param maxNumOfObjects - maximum number of objects, used as initial capacity of the cache (at least 100)
     */
    public CacheObjects(int maxNumOfObjects)
    {
        this.maxNumOfObjects = maxNumOfObjects;
        initialize();
    }

    /**
     * Internal method to initialize internal structures.
     */
    final private void initialize()
    {
        int n = maxNumOfObjects;
        // Capacity floor. For example, noLimit (-1) or 50 both give 100, while 500 stays 500.
        if (n < 100)
        {
            n = 100;
        }
        // ConcurrentHashMap rejects null keys and values, which is why put, get, contains and
        // remove screen out null themselves.
        cache = new ConcurrentHashMap(n); 
    }

    /**
     * Put an object to the cache.
     * 
     * @param key  a String, if null, the object is not stored
     * @param o    the object to be stored, if null, the object is not stored
     */
    public void put(String key, Object o)
    {
        if (key == null || o == null)
        {
            return;
        }
        // An existing key keeps its entry object and only the stored object is swapped, so the
        // entry's read and update counters stay attached to the key.
        if (cache.containsKey(key) == false)
        {
            CacheObjectsEntry cacheObjectsEntry = new CacheObjectsEntry(o);
            cache.put(key, cacheObjectsEntry);
        }
        else
        {
            CacheObjectsEntry cacheObjectsEntry = (CacheObjectsEntry)cache.get(key);
            // works since cacheObjectsEntry is a reference
            cacheObjectsEntry.setObject(o);
        }
    }

    /**
     * Put all objects in a collection.
     * Only objects implementing RefObject are cached.
     * The key used is the refMofId() of the RefObject.
     * 
     * @param col a Collection
     */
    public void putAll(Collection col)
    {
        Iterator iter = col.iterator();
        while (iter.hasNext())
        {
            Object o = iter.next();
            // Objects that are not RefObject are skipped without notice. A null refMofId is
            // dropped by put. A null collection throws NullPointerException.
            if (o instanceof RefObject)
            {
                put(((RefObject)o).refMofId(), o);
            }
        }
    }

    /**
     * Retrieve an object from the cache.
     * @param key the key of the object
     * @return an Object if found, otherwise null
     */
    public Object get(String key)
    {
        if (key == null)
        {
            return null;
        }
        if (cache.containsKey(key))
        {
            CacheObjectsEntry cacheObjectsEntry = (CacheObjectsEntry)cache.get(key);
            return cacheObjectsEntry.getObject();
        }
        else
        {
            return null;
        }
    }

    /**
     * Check if a key is cached.
     * @param key    The key to be checked.
     * @return true if key found
     */
    public boolean contains(String key)
    {
        if (key == null)
        {
            return false;
        }
        else
        {
            return cache.containsKey(key);
        }
    }

    /**
     * Get all objects within the cache.
     * @return    a Collection of objects, garantueed to be != null
     */
    public Collection getAll()
    {
        // Returns a copy. Later changes to the cache do not affect the returned list, and its
        // order follows the map's key order.
        ArrayList list = new ArrayList(cache.size());
        Iterator i = cache.keySet().iterator();
        while(i.hasNext())
        {
            CacheObjectsEntry cacheObjectsEntry = (CacheObjectsEntry)cache.get(i.next());
            list.add(cacheObjectsEntry.getObject());
        }
        return list;
    }

    /**
     * Remove an object from the cache.
     * @param key the key of the object
     */
    public void remove(String key)
    {
        if (key != null)
        {
            // Removing a key that is not present does nothing.
            cache.remove(key);
        }
    }
    
    /**
     * Remove all objects from the cache.
     */
    public void clear()
    {
        cache.clear();
    }
    
    /**
     * String representation of the object.
     */
    public String toString()
    {
        // Lists the read and update counts for each key, one line per key.
        StringBuffer buf = new StringBuffer();
        buf.append("CacheObjects\n");
        buf.append(cache.size());
        buf.append("  objects\n");
        Iterator iter = cache.keySet().iterator();
        while (iter.hasNext())
        {
            String key = (String)iter.next();
            CacheObjectsEntry cacheObjectsEntry = (CacheObjectsEntry)cache.get(key);
            buf.append("    ");
            buf.append(key);
            buf.append(": ");
            buf.append(cacheObjectsEntry.getReads());
            buf.append(" reads, ");
            buf.append(cacheObjectsEntry.getUpdates());
            buf.append(" updates");
            buf.append('\n');
        }
        return buf.toString();
    }


}
