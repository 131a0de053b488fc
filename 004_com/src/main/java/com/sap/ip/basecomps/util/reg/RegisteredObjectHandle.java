/*
 * Concrete handle that keeps its object in a plain field, which the base class's set and get hooks
 * read and write.
 */
package com.sap.ip.basecomps.util.reg;

public class RegisteredObjectHandle extends AbstractRegisteredObjectHandle {
    
    private Object object;
    
    public RegisteredObjectHandle() {
        this(null);
    }
    
    public RegisteredObjectHandle(Object o) {
        super(o);
    }
    
    protected void set(Object o) {
        object = o;
    }
    
    protected Object get() {
        return object;
    }
}
