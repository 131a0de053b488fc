/*
 * Exposes the fields of one component-version element that is loaded only at run time. Each getter
 * passes its own method name to invokeStringGetter from ContainerObjectWrapper. That helper looks
 * the method up on the interface by name, invokes it on the wrapped object and casts the result to
 * String. The constants give fixed text values for the fields and arguments used with these
 * elements.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

public class ComponentElementIFWrapper extends ContainerObjectWrapper {

    // -----  constants  --------------------------------------------------------
    
    public static final String DEFAULTSUBSYSTEM = "NO_SUBSYS";
    public static final String DELTAVERSION = "D";
    public static final String FULLVERSION = "F";
    /**
     * Values for the componentType arguments of the CVersManagerIFWrapper readCVers overloads.
     */
    public static final String COMPONENTTYPE_SC = "SC";
    public static final String COMPONENTTYPE_DC = "DC";

    /**
     *  Constructor
     * 
     *  @param wrappedObject  object of a sub class of com.sap.sl.util.components.api.ComponentElementIF
     */
    public ComponentElementIFWrapper(Object wrappedObject) {
        // Only the interface name is checked here, by Class.forName. The object itself is not
        // type-checked, so a mismatched object shows up later as a PortalRuntimeException when a
        // getter's invoke rejects it.
        super("com.sap.sl.util.components.api.ComponentElementIF", wrappedObject);
    }

    /**
     * Each getter resolves its Method again on every call, and none caches a value, so repeated
     * calls reflect the wrapped object's current state.
     */
    public String getVendor() {
        return invokeStringGetter("getVendor");
    }

    public String getName() {
        return invokeStringGetter("getName");
    }

    public String getComponentType() {
        return invokeStringGetter("getComponentType");
    }

    public String getSubsystem() {
        return invokeStringGetter("getSubsystem");
    }

    public String getLocation() {
        return invokeStringGetter("getLocation");
    }

    public String getCounter() {
        return invokeStringGetter("getCounter");
    }

    public String getSCVendor() {
        return invokeStringGetter("getSCVendor");
    }

    public String getSCName() {
        return invokeStringGetter("getSCName");
    }

    public String getRelease() {
        return invokeStringGetter("getRelease");
    }

    public String getServiceLevel() {
        return invokeStringGetter("getServiceLevel");
    }

    public String getPatchLevel() {
        return invokeStringGetter("getPatchLevel");
    }

    public String getDeltaVersion() {
        return invokeStringGetter("getDeltaVersion");
    }

    public String getUpdateVersion() {
        return invokeStringGetter("getUpdateVersion");
    }

    /**
     * The apply time is returned as the String the wrapped method gives; no date parsing happens
     * here.
     */
    public String getApplyTime() {
        return invokeStringGetter("getApplyTime");
    }

    public String getSCElementTypeID() {
        return invokeStringGetter("getSCElementTypeID");
    }

    public String getSPElementTypeID() {
        return invokeStringGetter("getSPElementTypeID");
    }

    public String getSPName() {
        return invokeStringGetter("getSPName");
    }

    public String getSPVersion() {
        return invokeStringGetter("getSPVersion");
    }

    public String getSourceServer() {
        return invokeStringGetter("getSourceServer");
    }

    public String getChangeNumber() {
        return invokeStringGetter("getChangeNumber");
    }

    public String getServerType() {
        return invokeStringGetter("getServerType");
    }

    public String getProjectName() {
        return invokeStringGetter("getProjectName");
    }

    public String getComponentProvider() {
        return invokeStringGetter("getComponentProvider");
    }

    public String getChecksumAlgorithmName() {
        return invokeStringGetter("getChecksumAlgorithmName");
    }

    public String getChecksumValue() {
        return invokeStringGetter("getChecksumValue");
    }

    /**
     *  Returns the string representation of the wrapped object.
     *
     */
    public String toString() {
        // Unlike a normal toString, this can throw PortalRuntimeException, which matters when the
        // wrapper is logged or concatenated.
        return invokeStringGetter("toString");
    }

    /**
     *  Returns the formatted string of the wrapped object.
     */
    public String toFormattedString() {
        // Relies on the wrapped interface declaring a public no-argument toFormattedString that
        // returns String.
        return invokeStringGetter("toFormattedString");
    }
}
