package com.sap.ip.bi.base.portal.util.impl;

/**
 * Wrapper for the class {@code com.sap.sl.util.components.api.ComponentElementIF}.
 */
public class ComponentElementIFWrapper extends ContainerObjectWrapper {
    public static final String DEFAULTSUBSYSTEM = "NO_SUBSYS";

    /**
     * Possible values of getDeltaVersion.
     */
    public static final String DELTAVERSION = "D";

    public static final String FULLVERSION = "F";

    /**
     * Component type values passed to readCVers. DeployedSca asks for SC entries only.
     */
    public static final String COMPONENTTYPE_SC = "SC";

    public static final String COMPONENTTYPE_DC = "DC";

    /**
     * Creates a new wrapper instance for the object to wrap.
     * @param object Object to wrap
     */
    public ComponentElementIFWrapper(Object object) {
        // The class is looked up by name for every wrapper. The object is not checked against that
        // class until a getter runs.
        super("com.sap.sl.util.components.api.ComponentElementIF", object);
    }

    /**
     * Returns the value of the vendor attribute.
     * @return Value of the vendor attribute
     */
    public String getVendor() {
        // Each getter calls the public no-argument method of the same name on the wrapped object
        // by reflection. A null return passes through. Any failure, including a result that is not
        // a String, becomes PortalRuntimeException.
        return this.invokeStringGetter("getVendor");
    }

    /**
     * Returns the value of the name attribute.
     * @return Value of the name attribute
     */
    public String getName() {
        return this.invokeStringGetter("getName");
    }

    /**
     * Returns the value of the component type attribute. This will be one out
     * of several values, e.g. SC or DC.
     * @return Value of the component type attribute
     * @see ComponentElementIFWrapper#COMPONENTTYPE_SC
     * @see ComponentElementIFWrapper#COMPONENTTYPE_DC
     */
    public String getComponentType() {
        return this.invokeStringGetter("getComponentType");
    }

    /**
     * Returns the value of the subsystem attribute.
     * @return Value of the subsystem attribute
     */
    public String getSubsystem() {
        return this.invokeStringGetter("getSubsystem");
    }

    /**
     * Returns the file system location attribute.
     * @return Value of the location attribute
     */
    public String getLocation() {
        return this.invokeStringGetter("getLocation");
    }

    /**
     * Returns the value of the counter attribute.
     * @return Value of the counter attribute
     */
    public String getCounter() {
        // DeployedSca splits this value at its dots into version, support package, patch and
        // compile time.
        return this.invokeStringGetter("getCounter");
    }

    /**
     * Returns the vendor of the software component base.
     * @return vendor of the software component base
     */
    public String getSCVendor() {
        return this.invokeStringGetter("getSCVendor");
    }

    /**
     * Returns the name of the software component base.
     * @return name of the software component base
     */
    public String getSCName() {
        return this.invokeStringGetter("getSCName");
    }

    /**
     * Returns the release of the software component.
     * @return release of the software component
     */
    public String getRelease() {
        return this.invokeStringGetter("getRelease");
    }

    /**
     * @return SPS of the software component
     */
    public String getServiceLevel() {
        return this.invokeStringGetter("getServiceLevel");
    }

    /**
     * @return patch level of the software component
     */
    public String getPatchLevel() {
        return this.invokeStringGetter("getPatchLevel");
    }

    /**
     * Returns the delta version. This will be one out
     * of several values, e.g. FULLVERSION or DELTAVERSION.
     * @return delta version
     * @see ComponentElementIFWrapper#FULLVERSION
     * @see ComponentElementIFWrapper#DELTAVERSION
     */
    public String getDeltaVersion() {
        return this.invokeStringGetter("getDeltaVersion");
    }

    /**
     * @return update version
     */
    public String getUpdateVersion() {
        return this.invokeStringGetter("getUpdateVersion");
    }

    /**
     * Returns date and time of deployment in the SAP format
     * {@code yyyyMMddHHmmss}.
     * @return date and time of deployment of the component
     */
    public String getApplyTime() {
        // DeployedSca reformats this as yyyy-MM-dd HH:mm:ss z, and keeps it as is when it does not
        // parse.
        return this.invokeStringGetter("getApplyTime");
    }

    /**
     * @return SCA-type of the software component
     */
    public String getSCElementTypeID() {
        return this.invokeStringGetter("getSCElementTypeID");
    }

    /**
     * @return SP-ElementTypeID of the software component
     */
    public String getSPElementTypeID() {
        return this.invokeStringGetter("getSPElementTypeID");
    }

    /**
     * @return name of the support package
     */
    public String getSPName() {
        return this.invokeStringGetter("getSPName");
    }

    /**
     * @return version of the support package
     */
    public String getSPVersion() {
        return this.invokeStringGetter("getSPVersion");
    }

    /**
     * @return source server
     */
    public String getSourceServer() {
        return this.invokeStringGetter("getSourceServer");
    }

    /**
     * @return change number
     */
    public String getChangeNumber() {
        return this.invokeStringGetter("getChangeNumber");
    }

    /**
     * @return server type
     */
    public String getServerType() {
        return this.invokeStringGetter("getServerType");
    }

    /**
     * @return name of the build project
     */
    public String getProjectName() {
        return this.invokeStringGetter("getProjectName");
    }

    /**
     * @return name of the component provider
     */
    public String getComponentProvider() {
        return this.invokeStringGetter("getComponentProvider");
    }

    /**
     * @return name of the algorithm used to compute the contents checksum
     */
    public String getChecksumAlgorithmName() {
        return this.invokeStringGetter("getChecksumAlgorithmName");
    }

    /**
     * @return checksum of component contents
     */
    public String getChecksumValue() {
        return this.invokeStringGetter("getChecksumValue");
    }

    /**
     * @return string representation of the wrapped object
     */
    @Override
    public String toString() {
        // Passes through to the wrapped object's toString. String concatenation or logging of a
        // wrapper can therefore throw PortalRuntimeException.
        return this.invokeStringGetter("toString");
    }

    /**
     * @return formatted representation of the wrapped object
     */
    public String toFormattedString() {
        return this.invokeStringGetter("toFormattedString");
    }

}
