/*
 * Keeps a set of Registrations through weak references, so an entry does not stop its registration
 * from being garbage collected. Each entry is a RegistrationRef, and two entries are equal when
 * their referents are the same object. Dead entries are removed lazily: cleared refs arrive on the
 * reference queue, and equals or hashCode on a dead ref records it in the cleanup set. cleanup()
 * drains both of these after each successful register or unregister. The iterator skips entries
 * whose referent is gone.
 */
package com.sap.ip.basecomps.util.reg;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

/**
 * class RegistrationContainer
 *
 * a container for registrations
 */

public class RegistrationContainer extends AbstractSet
{
 
    private static class RegistrationRef extends WeakReference {

        private int hash;

        private final RegistrationContainer container;

        RegistrationRef(RegistrationContainer container, Object o) {
            super(o,container.queue);
            this.container = container;
            // The hash is cached because get() returns null after collection, and the dead ref
            // must still hash to its bucket to be removed.
            this.hash = o.hashCode();
        }

        public Registration getRegistration() {
            return (Registration)get();
        }

        public boolean equals(Object o) {
            Object me = get();
            if(me==null) {
                // A dead ref equals nothing; it is recorded so the next cleanup() removes it from
                // registrations.
                container.cleanup.add(this);
                return false;
            }

            if(o==this) {
                return true;
            }
            if(o instanceof RegistrationRef) {
                Object you = ((RegistrationRef)o).get();
                if(you==null) {
                    container.cleanup.add(o);
                    return false;
                }
                return you==me;
            }
            return o==me;
        }

        public int hashCode() {
            if(get()==null) {
                container.cleanup.add(this);
            }
            return hash;
        }

        public String toString() {
            return "registrations registration for " + get();
        }
    }


    private ReferenceQueue queue = new ReferenceQueue();

    private HashSet cleanup = new HashSet();

    private HashSet registrations = new HashSet();

    private synchronized void cleanup() {

        if(!cleanup.isEmpty()) {
            /* give collected refs back to garbage collection */

            Iterator i = cleanup.iterator();
            // The field is swapped before removing because registrations.remove calls equals and
            // hashCode on dead refs, which add to container.cleanup; those adds go to the new set
            // while the old one is iterated.
            cleanup = new HashSet();

            while(i.hasNext()) {
                registrations.remove(i.next());
            }
        }

        Reference r;

        while( (r=queue.poll()) != null )  {
            // A queued ref is the very object stored in the set, so its cached hash finds it.
            registrations.remove(r);
        }
    }

    public synchronized boolean unregister(Registration r) {

        if(r != null) {

            // A temporary key that matches the stored ref because equality compares referents by
            // identity.
            RegistrationRef ref = new RegistrationRef(this,r);

            if(registrations.contains(ref)) {
                registrations.remove(ref);
            } else {
                return false;
            }

            cleanup();

            return true;
        } 

        return false;
    }


    public synchronized boolean register(Registration r) {

        if(r != null) {

            RegistrationRef ref = new RegistrationRef(this,r);

            if(registrations.contains(ref)) {
                return false;
            }
            registrations.add(ref);

            cleanup();

            return true;
        }

        return false;
    }

    /**
     * The argument is cast, so a non-Registration throws ClassCastException, while null returns
     * false.
     */
    public boolean add(Object o) {
        return register( (Registration)o );
    }

    public boolean remove(Object o) {
        return unregister( (Registration)o );
    }


    public synchronized void clear() {
        registrations.clear();
    }

    public synchronized boolean contains(Object o) {
        if(o instanceof Registration) {
            return registrations.contains(new RegistrationRef(this,o));
        }
        return false;
    }
    
    public synchronized int size() {
        return registrations.size();
    }

    public synchronized boolean isEmpty() {
        return registrations.isEmpty();
    }
    
    public Iterator iterator() {
        return new RegistrationIterator();
    }


    private class RegistrationIterator implements Iterator {
        Iterator i;
        
        RegistrationIterator() {
            i=registrations.iterator();
            // Prefetches the first live registration, so hasNext() is true only while a
            // non-collected entry remains.
            _next();
        }
        
        Registration next;

        private synchronized void _next() {
            next = null;
            while( next==null && i.hasNext() ) {
                next = ((RegistrationRef)i.next()).getRegistration();
            }
        }

        public boolean hasNext() {
            return next!=null;
        }
    
        public Object next() {
            Object n = next;
            _next();
            return n;
        }
        
        public void remove() {
            // Removal is not supported through the iterator; callers use remove or unregister
            // instead.
            throw new UnsupportedOperationException();
        }
    }
}//end class RegistrationContainer
