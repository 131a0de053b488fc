package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

/**
 * Wraps a JCo complex type object; two wrappers are equal when they hold the
 * identical object.
 */
public class Jco3ComplexTypeWrapper {

    Object object;

    Jco3ComplexTypeWrapper(Object object) {
        this.object = object;
    }

    void setObject(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Jco3ComplexTypeWrapper) {
            return (((Jco3ComplexTypeWrapper) obj).object == this.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash code of the wrapped object, so equal wrappers, which hold the same object, always
        // hash alike. Requires a non-null object.
        return this.object.hashCode();
    }
}
