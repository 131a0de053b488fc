package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefObject;

/**
 * Represents the contents of the BWSPECIFDAT database table corresponding to
 * data load-specific information about for an InfoProvider.
 */
public interface InfoProvPropDataLoad extends RefObject {
    /**
     * Every flag is a Boolean object and can be null as well as true or false. Unboxing one
     * without a null check throws NullPointerException.
     */
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropDataLoad"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropDataLoad";

    /** Determines whether data that is loaded to this InfoProvider is activated automatically. */
    Boolean isAutomaticActivate();

    void setAutomaticActivate(Boolean automaticActivate);

    /** Controls whether this InfoProvider switches data packets */
    Boolean isAutomaticUpdate();

    void setAutomaticUpdate(Boolean automaticUpdate);

    /** Controls whether for this InfoProvider updates can be performed. */
    Boolean isInsertOnly();

    void setInsertOnly(Boolean insertOnly);

}
