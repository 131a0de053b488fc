package com.sap.ip.basecomps.util.reg;

/**
 * class SimpleRegistration
 *
 * a registration that stores its object in a field
 */

public abstract class SimpleRegistration extends Registration
{

    /**
     * There is no initializer because Registration's constructor sets this field through setObject
     * before this class's initializers would run.
     */
    private Object object;

    //
    // constructor

    public SimpleRegistration() {
        this(null);
    }

    public SimpleRegistration(Object o) {
        super(o);
    }
    //
    // object

    public Object getObject() { return object; }

    protected void setObject(Object o) {
        object = o;
    }
}
