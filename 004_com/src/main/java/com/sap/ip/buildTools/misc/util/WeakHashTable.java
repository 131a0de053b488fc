/*
 * Maps keys to values held only through weak references, so an entry disappears once its value is
 * garbage-collected. hash maps each key to its reference, and ref_hash maps each reference back to
 * its key, so references the collector queues can be purged. Purging happens lazily, in get and
 * while enumerating.
 */
package com.sap.ip.buildTools.misc.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Hashtable;

public class WeakHashTable {

    private ReferenceQueue queue = new ReferenceQueue();
    private Hashtable hash = new Hashtable();
    private Hashtable ref_hash = new Hashtable();

    private void removeRef(Reference r) {
	Object key = ref_hash.get(r);
	if (key != null)
	    hash.remove(key);
	ref_hash.remove(r);
    }

    private void addRef(Object key, Object value) {
	Reference r = new WeakReference(value, queue);
	ref_hash.put(r, key);
	Object old = hash.put(key, r);
	// Replacing a key drops the back-mapping of its old reference, so that reference's later
	// arrival on the queue removes nothing.
	if (old != null)
	    ref_hash.remove(old);
    }

    public synchronized Object get(Object key) {
	Object obj = null;
	Reference ref;
	while ((ref = queue.poll()) != null)
	    removeRef(ref);
	ref = (Reference) hash.get(key);
	if (ref != null) {
	    // The reference may be cleared before it reaches the queue, so it is purged here.
	    if ((obj = ref.get()) == null)
		removeRef(ref);
	}
	return obj;
    }

    public synchronized void put(Object key, Object value) {
	addRef(key, value);
    }

    public synchronized void remove(Object key) {
	Object r = hash.get(key);
	if (r != null)
	    ref_hash.remove(r);
	hash.remove(key);
    }

    public synchronized void clear() {
	hash.clear();
	ref_hash.clear();
    }

    private class WeakEnumeration implements Enumeration {
	Enumeration refs;
	Object nextValue;

	Object next() {
	    Reference r;
	    while ((r = queue.poll()) != null)
		removeRef(r);
	    while (refs.hasMoreElements()) {
		r = (Reference) refs.nextElement();
		if ((nextValue = r.get()) != null)
		    return nextValue;
		else
		    removeRef(r);
	    }
	    return nextValue = null;
	}

	WeakEnumeration() {
	    // Enumerates a snapshot of hash; next() prefetches the first live value so hasMoreElements
	    // can just test nextValue.
	    refs = ((Hashtable) hash.clone()).elements();
	    next();
	}

	public boolean hasMoreElements() {
	    return nextValue != null;
	}

	public Object nextElement() {
	    Object r = nextValue;
	    next();
	    return r;
	}
    }
    
    public Enumeration elements() {
	return new WeakEnumeration();
    }

}
