/*
 * Gives reflective access to a component-version manager whose classes are loaded by name at run
 * time, so this code compiles without them. One lazily created instance holds the manager
 * interface and a manager object, which it gets from the factory's static getInstance and its
 * createCVersManager method. Each readCVers overload looks up the readCVers method with matching
 * parameter types and invokes it on that object. It then wraps each returned element in a
 * ComponentElementIFWrapper. Any reflective failure, including a missing class, surfaces as
 * PortalRuntimeException with the cause attached.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;

public class CVersManagerIFWrapper {

  /**
   * Created on the first getInstance call and returned unchanged by every later call.
   */
  private static CVersManagerIFWrapper singleton = null;

  /**
   * Set only by the constructor, which throws instead of leaving it null, so the read methods can
   * use it without checks.
   */
  private Class cVersManagerIFClass = null;
  private Object cVersManagerIFObject = null;

  /**
   *  Returns a singleton CVersManager instance.
   */
  public final static CVersManagerIFWrapper getInstance() {
    // If the constructor throws, singleton stays null and the next call repeats the whole lookup.
    if (singleton == null) {
      singleton = new CVersManagerIFWrapper();
    }
    return singleton;
  }

  /**
   *  Constructor
   */

  private CVersManagerIFWrapper() {
    try {
      // Kept so the read methods look up readCVers on the interface type, not on the concrete
      // class the factory returns.
      cVersManagerIFClass = Class.forName("com.sap.sl.util.cvers.api.CVersManagerIF");
      // get CVersFactory instance
      Class cVersFactoryIFClass = Class.forName("com.sap.sl.util.cvers.api.CVersFactoryIF");
      Method getInstanceMethod = cVersFactoryIFClass.getMethod("getInstance", null);
      // A null target is accepted because getInstance is invoked as a static method; the factory
      // it returns builds the manager below.
      Object cVersFactoryIFObject = getInstanceMethod.invoke(null, null);
      // create CVersManager instance
      Method createCVersManagerMethod = cVersFactoryIFClass.getMethod("createCVersManager", null);
      cVersManagerIFObject = createCVersManagerMethod.invoke(cVersFactoryIFObject, null);
    } catch (Exception e) {
      throw new PortalRuntimeException("Error while reading software version information.", e);
    }
  }

  /**
   * Returns all installed software components
   *
   */
  public ComponentElementIFWrapper[] readCVers() {
    try {
      // A null parameter-type array selects the no-argument readCVers overload.
      Method readCVersMethod = cVersManagerIFClass.getMethod("readCVers", null);
      Object arrayObj = readCVersMethod.invoke(cVersManagerIFObject, null);
      // The reflective result is typed Object; convertToWrapperArray casts it to an object array.
      return convertToWrapperArray(arrayObj);
    } catch (Exception e) {
      throw new PortalRuntimeException("Error while reading software version information.", e);
    }
  }

    /**
     *  Returns all installed software components for the specified component type
     *
     * @param  componentType  SC or DC
     */
    public ComponentElementIFWrapper[] readCVers(String componentType) {
        try {
            Method readCVersMethod = cVersManagerIFClass.getMethod("readCVers",
                new Class[] {String.class });
            // componentType is passed through unchecked; the values named in the javadoc are the
            // COMPONENTTYPE constants in ComponentElementIFWrapper.
            Object arrayObj = readCVersMethod.invoke(cVersManagerIFObject, new Object[] {componentType });
            return convertToWrapperArray(arrayObj);
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading software version information.", e);
        }
    }

    /**
     *  Returns all installed software components for the specified component type and
     *  subsystem name
     *
     * @param  componentType  SC or DC
     * @param  subsystem      Subsystem name
     */
    public ComponentElementIFWrapper[] readCVers(String componentType, String subsystem) {
        try {
            Method readCVersMethod = cVersManagerIFClass.getMethod("readCVers",
                new Class[] {String.class, String.class });
            // Both strings are passed in this order, matching the two-String signature looked up
            // above.
            Object arrayObj = readCVersMethod.invoke(cVersManagerIFObject, new Object[] {componentType, subsystem });
            return convertToWrapperArray(arrayObj);
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading software version information.", e);
        }
    }

    /**
     *  Returns the single specified component element.
     *
     * @param  vendor         Vendor
     * @param  name           Component name
     * @param  componentType  Component type (SC or DC)
     * @param  subsystem      Subsystem name
     */
    public ComponentElementIFWrapper readCVers(String vendor, String name, String componentType, String subsystem) {
        try {
            Method readCVersMethod = cVersManagerIFClass.getMethod("readCVers",
                new Class[] {String.class, String.class, String.class, String.class });
            // Returns a single element, so it is wrapped directly instead of going through
            // convertToWrapperArray.
            Object componentElementIFObject = readCVersMethod.invoke(cVersManagerIFObject, new Object[] {vendor, name, componentType, subsystem });
            // A null result is wrapped as is; each getter on that wrapper then fails inside invoke
            // and surfaces as PortalRuntimeException.
            return new ComponentElementIFWrapper(componentElementIFObject);
        } catch (Exception e) {
            throw new PortalRuntimeException("Error while reading software version information.", e);
        }
    }

    /**
     *  Converts a ComponentElementIF array to a ComponentElementIFWrapper array.
     */
    private ComponentElementIFWrapper[] convertToWrapperArray(Object arrayObj) {
        // A non-array result throws ClassCastException and a null result throws
        // NullPointerException; the caller's catch turns either into PortalRuntimeException.
        Object[] componentElementIFObjects = (Object[]) arrayObj;
        int componentNumber = componentElementIFObjects.length;
        ComponentElementIFWrapper[] componentElementIFWrappers = new ComponentElementIFWrapper[componentNumber];
        // Keeps the original order: for three elements, index 0 to 2 of the input become index 0
        // to 2 of the output, and an empty input gives an empty array.
        for (int ii = 0; ii < componentNumber; ii++) {
            componentElementIFWrappers[ii] = new ComponentElementIFWrapper(componentElementIFObjects[ii]);
        }
        return componentElementIFWrappers;
    }
}
