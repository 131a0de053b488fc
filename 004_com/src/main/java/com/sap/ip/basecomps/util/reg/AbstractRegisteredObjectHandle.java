/*
 * Holds one object through the subclass storage hooks set and get, and ties it to an inner
 * Registration. Storing a non-null object hands that registration to RegistrationDestination.inc,
 * while replacing the object, or finding it null in valid(), hands it to
 * RegistrationDestination.dec if its count is positive. When the registration is unregistered, it
 * decrements its count, calls notifyUnregister and clears the stored object. getObject refills an
 * empty handle from restoreObject, which returns null unless overridden.
 */
package com.sap.ip.basecomps.util.reg;

public abstract class AbstractRegisteredObjectHandle {
    
    /**
     * The registration stores nothing itself: it reads and writes through the handle's get and
     * set.
     */
    private Registration reg = new Registration() {
        protected void handleUnregister() {
            dec();
            AbstractRegisteredObjectHandle.this.notifyUnregister();
            // This is the registration's setObject, which calls set(null) directly and so skips
            // the handle's RegistrationDestination calls.
            setObject(null);
        }
        
        public Object getObject() {
            return AbstractRegisteredObjectHandle.this.get();
        }
        
        protected void setObject(Object o) {
            AbstractRegisteredObjectHandle.this.set(o);
        }
    };
    
    public AbstractRegisteredObjectHandle() {
        this(null);
    }
    
    public AbstractRegisteredObjectHandle(Object o) {
        setObject(o);
    }
    
    protected abstract void set(Object o);
    
    protected abstract Object get();
    
    public synchronized Object getObject() {
        if(reg.getObject() == null) {
            Object o = restoreObject();
            if(o != null) {
                setObject(o);
            }
        }
        return get();
    }
    
    public synchronized void setObject(Object o) {
        if(reg.getRegistrationCount() > 0) {
            RegistrationDestination.dec(reg);
        }
        set(o);
        if(get() != null) {
            RegistrationDestination.inc(reg);
        }
    }
    
    public synchronized boolean valid() {
        if(get() != null) {
            return true;
        } else {
            // A null object with a positive count releases that count here, so valid() can change
            // registration state.
            if(reg.getRegistrationCount() > 0) {
                RegistrationDestination.dec(reg);
            }
            return false;
        }
    }
    
    protected Object restoreObject() {
        return null;
    }
    
    protected void notifyUnregister() {
    }
}
