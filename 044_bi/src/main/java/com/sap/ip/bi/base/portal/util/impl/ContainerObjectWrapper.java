package com.sap.ip.bi.base.portal.util.impl;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

/**
 * Wraps a Java object with methods that allow to invoke getter methods on the
 * submitted object.
 */
public abstract class ContainerObjectWrapper {
    /**
     * The class object of the object to wrap.
     */
    private Class wrappedClass;

    /**
     * The wrapped object.
     */
    private Object wrappedObject;

    /**
     * Creates a new instance for the given class name and object.
     * @param wrappedClassName Name of the class of the wrapped object
     * @param wrappedObject Java object to wrap
     */
    public ContainerObjectWrapper(String wrappedClassName, Object wrappedObject) {
        // Only the class name is resolved here. A null or mismatched object is accepted and fails
        // later, at the first getter call.
        try {
            // Class.forName resolves through the loader of this class, so the named class must be
            // visible from it.
            this.wrappedClass = Class.forName(wrappedClassName);
            this.wrappedObject = wrappedObject;
        } catch (ClassNotFoundException cnfe) {
            throw new PortalRuntimeException(
                    "Error while reading software version information.", cnfe);
        }
    }

    /**
     * @return the wrapped Class object
     */
    protected Class getWrappedClass() {
        return this.wrappedClass;
    }

    /**
     * @return the wrapped object
     */
    protected Object getWrappedObject() {
        return this.wrappedObject;
    }

    /**
     * Invokes a String-returning getter method without arguments on the
     * wrapped object.
     * @param getterName Name of the getter method
     * @return String returned by the method
     */
    protected String invokeStringGetter(String getterName) {
        try {
            // getMethod finds public methods only, inherited ones included. The null type array
            // selects the no-argument overload.
            Method getterMethod =
                    this.wrappedClass.getMethod(getterName, (Class[]) null);
            // A non-String result fails the cast. A null result is returned as null.
            final String result = (String) getterMethod.invoke(this.wrappedObject,
                    (Object[]) null);

            return result;
        } catch (Exception e) {
            // Every failure is rethrown as PortalRuntimeException naming the getter and the class.
            // This covers lookup, access, a call on the wrong object, and an exception thrown by
            // the getter.
            throw new PortalRuntimeException(
                    "Error while executing string getter '" + getterName + "' for class '" +
                    this.wrappedClass + "'.", e);
        }
    }

    /**
     * Invokes an int-returning getter method without arguments on the
     * wrapped object.
     * @param getterName Name of the getter method
     * @return int returned by the method
     */
    protected int invokeIntGetter(String getterName) {
        try {
            Method getterMethod =
                    this.wrappedClass.getMethod(getterName, (Class[]) null);
            // invoke returns primitive results boxed, and the cast must name the matching wrapper
            // type. For example, a method returning long fails here.
            final Integer result =
                    (Integer) getterMethod.invoke(this.wrappedObject, (Object[]) null);

            // Unboxing happens inside the try. A null result therefore raises
            // NullPointerException, which the catch turns into PortalRuntimeException.
            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while executing int getter '" + getterName + "' for class '" +
                    this.wrappedClass + "'.", e);
        }
    }

    /**
     * Invokes a byte-returning getter method without arguments on the
     * wrapped object.
     * @param getterName Name of the getter method
     * @return byte returned by the method
     */
    protected byte invokeByteGetter(String getterName) {
        try {
            Method getterMethod =
                    this.wrappedClass.getMethod(getterName, (Class[]) null);
            final Byte result =
                    (Byte) getterMethod.invoke(this.wrappedObject, (Object[]) null);

            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while executing int getter '" + getterName + "' for class '" +
                    this.wrappedClass + "'.", e);
        }
    }

    /**
     * Invokes a long-returning getter method without arguments on the
     * wrapped object.
     * @param getterName Name of the getter method
     * @return long returned by the method
     */
    protected long invokeLongGetter(String getterName) {
        try {
            Method getterMethod =
                    this.wrappedClass.getMethod(getterName, (Class[]) null);
            // The same boxing rule applies: only a method returning long or Long fits this cast.
            final Long result =
                    (Long) getterMethod.invoke(this.wrappedObject, (Object[]) null);

            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while executing long getter '" + getterName + "' for class '" +
                    this.wrappedClass + "'.", e);
        }
    }

    /**
     * Invokes a double-returning getter method without arguments on the
     * wrapped object.
     * @param getterName Name of the getter method
     * @return double returned by the method
     */
    protected double invokeDoubleGetter(String getterName) {
        try {
            Method getterMethod =
                    this.wrappedClass.getMethod(getterName, (Class[]) null);
            final Double result =
                    (Double) getterMethod.invoke(this.wrappedObject, (Object[]) null);

            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while executing double getter '" + getterName +
                    "' for class '" + this.wrappedClass + "'.", e);
        }
    }

    /**
     * Invokes a boolean-returning getter method without arguments on the
     * wrapped object.
     * @param getterName Name of the getter method
     * @return boolean returned by the method
     */
    protected boolean invokeBooleanGetter(String getterName) {
        try {
            Method getterMethod =
                    this.wrappedClass.getMethod(getterName, (Class[]) null);
            final Boolean result =
                    (Boolean) getterMethod.invoke(this.wrappedObject, (Object[]) null);

            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while executing boolean getter '" + getterName +
                    "' for class '" + this.wrappedClass + "'.", e);
        }
    }
}
