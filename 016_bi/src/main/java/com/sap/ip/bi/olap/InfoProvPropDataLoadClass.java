/*
 * JMI class proxy that creates InfoProvPropDataLoad objects, either bare or with all three flags
 * set at once.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface InfoProvPropDataLoadClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropDataLoad"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropDataLoadClass";

    InfoProvPropDataLoad createInfoProvPropDataLoad();

    /**
     * The flags are Boolean wrappers, so each may be null.
     */
    InfoProvPropDataLoad createInfoProvPropDataLoad(Boolean automaticActivate, Boolean automaticUpdate, Boolean insertOnly);

}
