package com.sap.ip.bi.base.portal.util.impl;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

/**
 * Reflection wrapper for the class
 * {@code com.sap.sl.util.cvers.api.CVersManagerIF}.
 */
public class CVersManagerIFWrapper {
    /**
     * Created on the first getInstance call. If construction throws, it stays null and the next
     * call tries again.
     */
    private static CVersManagerIFWrapper singleton = null;

    private Class cVersManagerIFClass;

    private Object cVersManagerIFObject;

    /**
     * Returns the singleton which wraps a single CVersManagerIF object.
     * @return Singleton of this wrapper
     */
    public static final CVersManagerIFWrapper getInstance() {
        if (null == CVersManagerIFWrapper.singleton) {
            CVersManagerIFWrapper.singleton = new CVersManagerIFWrapper();
        }
        return CVersManagerIFWrapper.singleton;
    }

    /**
     * Prevent this class from being instantiated by developers. Instead use
     * {@link #getInstance()}.
     */
    private CVersManagerIFWrapper() {
        // All access goes through reflection, so this class compiles and loads without the CVers
        // API. It fails only when an instance is built.
        try {
            this.cVersManagerIFClass =
                    Class.forName("com.sap.sl.util.cvers.api.CVersManagerIF");

            // The manager comes from the factory's static getInstance followed by
            // createCVersManager. Both methods are looked up and called by name.
            Class cVersFactoryIFClass =
                    Class.forName("com.sap.sl.util.cvers.api.CVersFactoryIF");
            // A null parameter-type array selects the method with no parameters.
            Method getInstanceMethod =
                    cVersFactoryIFClass.getMethod("getInstance", (Class[]) null);
            // The null target is ignored because getInstance is static. Null arguments mean none.
            final Object cVersFactoryIFObject =
                    getInstanceMethod.invoke((Object) null, (Object[]) null);

            Method createCVersManagerMethod =
                    cVersFactoryIFClass.getMethod("createCVersManager", (Class[]) null);
            this.cVersManagerIFObject =
                    createCVersManagerMethod.invoke(cVersFactoryIFObject,
                    (Object[]) null);
        } catch (Exception e) {
            // Any reflective failure, including a missing class or method, surfaces as
            // PortalRuntimeException. Exceptions thrown inside the called method arrive wrapped in
            // InvocationTargetException.
            throw new PortalRuntimeException(
                    "Error while reading software version information.", e);
        }
    }

    /**
     * Returns all version information about all the components in the
     * complete stack of components deployed to the portal (server).
     * @return Array of objects with information about each component
     */
    public ComponentElementIFWrapper[] readCVers() {
        try {
            final Method readCVersMethod =
                    this.cVersManagerIFClass.getMethod("readCVers", (Class[]) null);
            final Object returnedObject =
                    readCVersMethod.invoke(this.cVersManagerIFObject, (Object[]) null);
            return this.convertToWrapperArray(returnedObject);
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while reading software version information.", e);
        }
    }

    /**
     * Returns all version information about all the components in the
     * complete stack of components deployed to the portal (server).
     * @param componentType component type (SC, DC, etc.)
     * @see ComponentElementIFWrapper#COMPONENTTYPE_SC
     * @see ComponentElementIFWrapper#COMPONENTTYPE_DC
     * @return Array of objects with information about each component with the
     *      matching component type
     */
    public ComponentElementIFWrapper[] readCVers(final String componentType) {
        try {
            // Picks the one-String overload by its parameter types. getMethod finds public methods
            // only.
            final Method readCVersMethod =
                    this.cVersManagerIFClass.getMethod("readCVers",
                    new Class[] { String.class });
            final Object returnedObject =
                    readCVersMethod.invoke(this.cVersManagerIFObject,
                    new Object[] { componentType });
            return this.convertToWrapperArray(returnedObject);
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while reading software version information.", e);
        }
    }

    /**
     * Returns all version information about all the components in the
     * complete stack of components deployed to the portal (server).
     * @param componentType component type (SC, DC, etc.)
     * @see ComponentElementIFWrapper#COMPONENTTYPE_SC
     * @see ComponentElementIFWrapper#COMPONENTTYPE_DC
     * @param subsystem Subsystem that the components are supposed to
     *      be deployed to
     * @return Array of objects with information about each component with the
     *      matching component type and subsystem
     */
    public ComponentElementIFWrapper[] readCVers(final String componentType,
            final String subsystem) {
        try {
            final Method readCVersMethod =
                    this.cVersManagerIFClass.getMethod("readCVers",
                    new Class[] { String.class, String.class });
            final Object returnedObject =
                    readCVersMethod.invoke(this.cVersManagerIFObject, new Object[] {
                        componentType, subsystem });
            return this.convertToWrapperArray(returnedObject);
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while reading software version information.", e);
        }
    }

    /**
     * Returns the version information about the component matching the
     * submitted parameters.
     * @param vendor Vendor of the component
     * @param name Name of the component
     * @param componentType component type (SC, DC, etc.)
     * @see ComponentElementIFWrapper#COMPONENTTYPE_SC
     * @see ComponentElementIFWrapper#COMPONENTTYPE_DC
     * @param subsystem Subsystem that the components are supposed to
     *      be deployed to
     * @return Wrapper object with information about the component matching
     *      the submitted parameters
     */
    public ComponentElementIFWrapper readCVers(final String vendor,
            final String name, final String componentType, final String subsystem) {
        try {
            final Method readCVersMethod =
                    this.cVersManagerIFClass.getMethod("readCVers",
                    new Class[] { String.class, String.class, String.class, String.class });
            // A null result is wrapped too. The wrapper's getters then throw
            // PortalRuntimeException.
            final Object result =
                    readCVersMethod.invoke(this.cVersManagerIFObject, new Object[] {
                        vendor, name, componentType, subsystem });
            return new ComponentElementIFWrapper(result);
        } catch (Exception e) {
            throw new PortalRuntimeException(
                    "Error while reading software version information.", e);
        }
    }

    /**
     * Takes a {@code Object[]} of {@code ComponentElementIF} objects as
     * provided by the appropriate method in {@code CVersManagerIF} and converts
     * them to an array of the respective wrapper class.
     * @param object {@code Object[]} of {@code ComponentElementIF}
     * @return Wrapped result
     */
    private ComponentElementIFWrapper[] convertToWrapperArray(Object object) {
        // Expects the array returned by readCVers. Anything else fails the cast, and a null fails
        // the length read; both are rethrown by the caller's catch. Three elements give three
        // wrappers in the same order.
        final Object[] objects = (Object[]) object;
        final int size = objects.length;
        final ComponentElementIFWrapper[] result =
                new ComponentElementIFWrapper[size];

        for (int i = 0; i < size; ++i) {
            result[i] = new ComponentElementIFWrapper(objects[i]);
        }

        return result;
    }
}
