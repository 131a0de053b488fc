/*
 * Tracks a set of arbitrary objects by identity. Each object is wrapped in a
 * RegistrationsRegistration, which is passed to RegistrationDestination.inc when added and to
 * RegistrationDestination.dec when removed. The map holds each wrapper as both key and value.
 * Lookups reuse the single compare wrapper after resetting it to the target object. If a wrapper
 * is unregistered through Registration.unregister, its handleUnregister removes its object from
 * the owning set.
 */
package com.sap.ip.basecomps.util.reg;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;

/**
 * class Registrations
 *
 * a collection of object which hold a certain registration count
 */

public class Registrations extends AbstractSet
{
    
    /**
     * It equals another wrapper holding the same object, and also equals that raw object, so map
     * lookups can use any wrapper.
     */
    private static class RegistrationsRegistration extends SimpleRegistration {

        private int hashcode;

        private final Registrations owner;
        
        RegistrationsRegistration(Registrations owner, Object o) {
            super(o);
            this.owner = owner;
        }

        protected void setObject(Object o) {
            // A null object leaves the previous hash in place; equality then compares getObject()
            // against null.
            if(o!=null) {
                hashcode = o.hashCode();
            }
            super.setObject(o);
        }

        protected void handleUnregister() {
            // Calls back into the owner, which takes the owner's lock, drops the map entry and
            // passes this wrapper to RegistrationDestination.dec.
            owner.unregister(getObject());
        }

        public boolean equals(Object o) {
            if(o==this) {
                return true;
            } 
            if(o instanceof RegistrationsRegistration) {
                return ((RegistrationsRegistration)o).getObject() == getObject();
            }

            return o == getObject();
        }

        public int hashCode() {
            return hashcode;
        }

        public String toString() {
            return "registrations registration for " + getObject();
        }
    }


    private HashMap registrations;

    private RegistrationsRegistration compare;

    public Registrations() {
        registrations = new HashMap();
        compare = new RegistrationsRegistration(this,null);
    }

    public synchronized boolean register(Object o) {
        RegistrationsRegistration r = new RegistrationsRegistration(this,o);

        if(registrations.containsKey(r)) {
            return false;
        }

        RegistrationDestination.inc(r);
        registrations.put(r,r);

        return true;
    }


    public synchronized boolean unregister(Object o) {
        // compare is shared, so it is only reset inside synchronized methods.
        compare.setObject(o);
        RegistrationsRegistration r = (RegistrationsRegistration)registrations.get(compare);
        // The remove runs even when nothing matched; the return value comes from the earlier get.
        registrations.remove(compare);
        if(r!=null) {
            RegistrationDestination.dec(r);
            return true;
        }
        return false;
    }


    public boolean add(Object o) {
        return register(o);
    }

    public boolean remove(Object o) {
        return unregister(o);
    }


    public synchronized void clear() {
        // Clearing goes through the iterator so that each removed wrapper is also passed to
        // RegistrationDestination.dec. The iterator's lock on this set is reentrant, so calling it
        // here inside a synchronized method does not block.
        Iterator i = iterator();
        while( i.hasNext() ) {
            i.next();
            i.remove();
        }
    }

    public synchronized boolean contains(Object o) {
        compare.setObject(o);
        return registrations.containsKey(compare);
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
            i = registrations.keySet().iterator();
        }

        RegistrationsRegistration last;
    
        public boolean hasNext() {
            synchronized(Registrations.this) {
                return i.hasNext();
            }
        }
    
        public Object next() {
            synchronized(Registrations.this) {
                last = (RegistrationsRegistration)i.next();
                if(last!=null) {
                    // Callers receive the registered object, not its wrapper.
                    return last.getObject();
                }
            }
            return null;
        }
        
        public void remove() {
            synchronized(Registrations.this) {
                i.remove();
                if(last!=null) {
                    // last is the wrapper returned by the preceding next(), so the count released
                    // matches the entry just removed.
                    RegistrationDestination.dec(last);
                }
            }
        }
    }
}//end class Registrations
