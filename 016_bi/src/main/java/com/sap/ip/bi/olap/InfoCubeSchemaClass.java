/*
 * JMI class proxy for InfoCubeSchema, whose MOF qualified name it shares; its one factory method
 * takes no arguments.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface InfoCubeSchemaClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCubeSchema"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeSchemaClass";

    InfoCubeSchema createInfoCubeSchema();

}
