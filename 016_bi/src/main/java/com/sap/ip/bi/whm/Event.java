/*
 * Event model element that adds only qualified-name constants to the core Object type.
 */
package com.sap.ip.bi.whm;

public interface Event extends com.sap.ip.bi.core.Object
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "Event"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.Event";

}
