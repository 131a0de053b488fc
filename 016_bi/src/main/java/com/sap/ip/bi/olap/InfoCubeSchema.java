package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefObject;

/**
 * Represents the contents of the BWSPECCONV database table corresponding to
 * characteristics defined for an InfoCube.
 */
public interface InfoCubeSchema extends RefObject{
    /**
     * Shares its MOF name with InfoCubeSchemaClass. Only the Java name tells the two apart.
     */
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCubeSchema"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCubeSchema";
}
