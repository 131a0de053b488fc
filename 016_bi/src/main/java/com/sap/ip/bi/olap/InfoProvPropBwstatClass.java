/*
 * JMI class proxy for InfoProvPropBwstat that holds only its qualified names, with no typed
 * creators.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface InfoProvPropBwstatClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropBWStat"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropBwstatClass";

}
