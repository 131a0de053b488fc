package com.sap.ip.basecomps.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  WeakHashTable like HashTable with weak references to values.
 *  If the objects the keys point to are freed by the GC they will deleted
 *  in the HashTable, too.
 */
public class WeakHashTable {
    /**
     * hash maps each key to a WeakReference of its value; ref_hash maps each such reference back
     * to its key. Every reference held in hash has an entry in ref_hash.
     */
    private ReferenceQueue queue;
    private Hashtable hash;
    private Hashtable ref_hash;

    public WeakHashTable() {
        queue = new ReferenceQueue();
        hash = new Hashtable();
        ref_hash = new Hashtable();
    }

    /**
     * A reference that is no longer in ref_hash has been replaced or removed, so the key's current
     * mapping is left alone.
     */
    private void removeRef(Reference r) {
        Object k = ref_hash.get(r);
        if (k != null) {
            hash.remove(k);
        }
        ref_hash.remove(r);
    }

    /**
     * A null key makes Hashtable.put throw NullPointerException. A null value is stored but reads
     * back as absent.
     */
    private void addRef(Object key, Object value) {
        Reference r = new WeakReference(value, queue);
        ref_hash.put(r, key);
        Object old = hash.put(key, r);
        // the replaced reference must no longer remove this key when collected
        if (old != null) {
            ref_hash.remove(old);
        }
    }

    /** Test if the key is in the HashTable AND VM has not collected object
     */
    public synchronized boolean containsKey(Object key) {
        Reference e;
        Object obj = null;

        // first remove old references, so that we have the correct values
        while ((e = queue.poll()) != null) {
            removeRef(e);
        }

        e = (Reference) hash.get(key);
        if (e != null) {
            obj = e.get();
            if (obj == null) {
                // collected but not yet enqueued
                removeRef(e);
            }
        }

        // check if object is still there, yes, return true
        // if object not there (collected or not there) return false
        return obj != null;
    }

    public synchronized Object get(Object key) {
        Reference e;
        Object obj = null;

        // first remove old references, so that we have the correct values
        while ((e = queue.poll()) != null) {
            removeRef(e);
        }

        e = (Reference) hash.get(key);
        if (e != null) {
            obj = e.get();
            if (obj == null) {
                // collected but not yet enqueued
                removeRef(e);
            }
        }

        // if not there or collected, return null, else return the object
        return obj;
    }

    /**
     * add or replace key, value pair
     */
    public synchronized void put(Object key, Object value) {
        addRef(key, value);
    }

    /**
     * remove the key,value pair
     */
    public synchronized void remove(Object key) {
        // Removing the ref_hash entry too means a later enqueue of this reference changes nothing.
        Object r;
        r = hash.get(key);
        if (r != null) {
            ref_hash.remove(r);
        }
        hash.remove(key);
    }

    /** clears the WeakHashTable - afterwards, the hash is empty
     */
    public synchronized void clear() {
        // remove all references from hash and ref_hash
        hash.clear();
        ref_hash.clear();
    }

    /**
     * Iterates a snapshot of the keys and looks one element ahead, so hasMoreElements() is exact.
     * Keys removed or collected after the snapshot are skipped. Only the key is held, so its value
     * can still be collected before the caller reads it.
     */
    private class WeakKeyEnumeration implements Enumeration {
        Enumeration e;
        Object o;

        Object next() {
            Reference r;
            // move objects from queue to keep containers for keys small
            while ((r = queue.poll()) != null) {
                removeRef(r);
            }
            while (e.hasMoreElements()) {
                Object k = e.nextElement();
                r = (Reference) hash.get(k);
                if (r == null) continue;
                if (r.get() != null) {
                    o = k;
                    return o;
                }
                removeRef(r);
            }
            o = null;
            return null;
        }

        WeakKeyEnumeration() {
            // The clone keeps removeRef() calls during iteration from disturbing the enumeration.
            e = ((Hashtable) hash.clone()).keys();
            next();
        }

        public boolean hasMoreElements() {
            return (o != null);
        }

        public Object nextElement() {
            Object r = o;
            next();
            return r;
        }
    }

    /** return enumeration of keys,
     * make sure not to return a reference to itself:
     * If hash is cloned, enumeration over this will NOT notice removeRef
     */
    public Enumeration keys() {
        return new WeakKeyEnumeration();
    }

    private class WeakEnumeration implements Enumeration {
        Enumeration e;
        Object o;

        Object next() {
            Reference r;
            // move objects from queue to keep containers for values small
            while ((r = queue.poll()) != null) {
                removeRef(r);
            }
            while (e.hasMoreElements()) {
                r = (Reference) e.nextElement();
                // Holding the value in o keeps it strongly reachable until nextElement() hands it
                // out.
                o = r.get();
                if (o != null) {
                    return o;
                }
                removeRef(r);
            }
            o = null;
            return null;
        }

        WeakEnumeration() {
            // make a copy to avoid concurrent modification.
            e = ((Hashtable) hash.clone()).elements();
            next();
        }

        public boolean hasMoreElements() {
            return (o != null);
        }

        public Object nextElement() {
            Object r = o;
            next();
            return r;
        }
    }

    /** return enumeration of values
     * make sure not to return a reference to itself:
     * If hash is cloned, enumeration over this will NOT notice removeRef
     */
    public Enumeration elements() {
        return new WeakEnumeration();
    }
}
