package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

/**
 *  Superclass for wrapper classes which wrap objects from the SAP container environment.
 */

public abstract class ContainerObjectWrapper {

    // -----  variables  --------------------------------------------------------

    /**
     *  Class of the wrapped object.
     */
    private Class wrappedClass = null;
    /**
     *  Wrapped object
     */
    private Object wrappedObject = null;

    /**
     *  Constructor
     * 
     *  @param wrappedClassName  class name of the wrapped object (the class needs to be available)
     *  @param wrappedObject     object which will be wrapped
     *  @throws PortalRuntimeException if the wrapped class cannot be loaded
     */
    public ContainerObjectWrapper(String wrappedClassName, Object wrappedObject) {
        try {
            // Loading the class here makes a missing library fail when the wrapper is built, not
            // on the first getter call. Only ClassNotFoundException is converted; linkage errors
            // from loading propagate unchanged.
            wrappedClass = Class.forName(wrappedClassName);
            // The object is not checked against the loaded class at this point. A mismatch shows
            // up only when a getter is invoked, as an IllegalArgumentException reported through
            // PortalRuntimeException.
            this.wrappedObject = wrappedObject;
        } catch(ClassNotFoundException cnfe) {
            throw new PortalRuntimeException("Error while reading software version information.", cnfe);
        }
    }

    /**
     *  Returns the wrapped class.
     */
    protected Class getWrappedClass() {
        return wrappedClass;
    }

    /**
     *  Returns the wrapped object.
     */
    protected Object getWrappedObject() {
        return wrappedObject;
    }

    /**
     *  Performs a getter-call to the wrapped object and returns the value as a string.
     * 
     *  @param getterName  name of the getter method
     *  @throws PortalRuntimeException if the getter does nor exists or is not accessible
     */
    protected String invokeStringGetter(String getterName) {
        try {
            // The method is looked up again on every call. Only public methods without parameters
            // match, including those inherited from superinterfaces.
            Method getterMethod = wrappedClass.getMethod(getterName);
            // A getter whose result is not a String fails this cast, while a null result is
            // returned as null. Exceptions thrown by the getter itself arrive as
            // InvocationTargetException and become the cause of the PortalRuntimeException.
            String result = (String)getterMethod.invoke(wrappedObject);
            return result;
        } catch(Exception e) {
            throw new PortalRuntimeException("Error while executing string getter '" + getterName + "' for class '" + wrappedClass + "'.", e);
        }
    }

    /**
     *  Performs a getter-call to the wrapped object and returns the value as an integer.
     * 
     *  @param getterName  name of the getter method
     *  @throws PortalRuntimeException if the getter does nor exists or is not accessible
     */
    protected int invokeIntGetter(String getterName) {
        try {
            Method getterMethod = wrappedClass.getMethod(getterName);
            // Method.invoke returns primitive results boxed, so the getter must be declared int. A
            // long or short result fails the cast, and a null result makes intValue throw. Both
            // failures end up as PortalRuntimeException.
            Integer result = (Integer)getterMethod.invoke(wrappedObject);
            return result.intValue();
        } catch(Exception e) {
            throw new PortalRuntimeException("Error while executing int getter '" + getterName + "' for class '" + wrappedClass + "'.", e);
        }
    }

    /**
     *  Performs a getter-call to the wrapped object and returns the value as a byte.
     * 
     *  @param getterName  name of the getter method
     *  @throws PortalRuntimeException if the getter does nor exists or is not accessible
     */
    protected byte invokeByteGetter(String getterName) {
        try {
            Method getterMethod = wrappedClass.getMethod(getterName);
            // The getter must be declared byte. For example, a short result fails the cast, even
            // when its value would fit in a byte.
            Byte result = (Byte)getterMethod.invoke(wrappedObject);
            return result.byteValue();
        } catch(Exception e) {
            throw new PortalRuntimeException("Error while executing int getter '" + getterName + "' for class '" + wrappedClass + "'.", e);
        }
    }

    /**
     *  Performs a getter-call to the wrapped object and returns the value as a long.
     * 
     *  @param getterName  name of the getter method
     *  @throws PortalRuntimeException if the getter does nor exists or is not accessible
     */
    protected long invokeLongGetter(String getterName) {
        try {
            Method getterMethod = wrappedClass.getMethod(getterName);
            Long result = (Long)getterMethod.invoke(wrappedObject);
            return result.longValue();
        } catch(Exception e) {
            throw new PortalRuntimeException("Error while executing long getter '" + getterName + "' for class '" + wrappedClass + "'.", e);
        }
    }

    /**
     *  Performs a getter-call to the wrapped object and returns the value as a double.
     * 
     *  @param getterName  name of the getter method
     *  @throws PortalRuntimeException if the getter does nor exists or is not accessible
     */
    protected double invokeDoubleGetter(String getterName) {
        try {
            Method getterMethod = wrappedClass.getMethod(getterName);
            Double result = (Double)getterMethod.invoke(wrappedObject);
            return result.doubleValue();
        } catch(Exception e) {
            throw new PortalRuntimeException("Error while executing double getter '" + getterName + "' for class '" + wrappedClass + "'.", e);
        }
    }

    /**
     *  Performs a getter-call to the wrapped object and returns the value as a boolean.
     * 
     *  @param getterName  name of the getter method
     *  @throws PortalRuntimeException if the getter does nor exists or is not accessible
     */
    protected boolean invokeBooleanGetter(String getterName) {
        try {
            Method getterMethod = wrappedClass.getMethod(getterName);
            // The getter must be declared boolean. A null Boolean result makes booleanValue throw,
            // which is reported like any other failure.
            Boolean result = (Boolean)getterMethod.invoke(wrappedObject);
            return result.booleanValue();
        } catch(Exception e) {
            throw new PortalRuntimeException("Error while executing boolean getter '" + getterName + "' for class '" + wrappedClass + "'.", e);
        }
    }
}
