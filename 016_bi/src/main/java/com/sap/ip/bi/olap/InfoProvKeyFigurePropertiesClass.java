/*
 * JMI class proxy for InfoProvKeyFigureProperties that declares only its qualified names, without
 * typed create methods.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface InfoProvKeyFigurePropertiesClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvKeyFigureProperties"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvKeyFigurePropertiesClass";

}
