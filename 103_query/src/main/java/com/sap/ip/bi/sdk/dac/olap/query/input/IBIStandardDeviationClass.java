/*
 * Acts as the JMI class proxy for standard deviation nodes and creates them either from id, label
 * and description or with defaults.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

public interface IBIStandardDeviationClass extends RefClass {
    /**
     * The MOF name is the instance interface's path. Only the Java name ends in Class, which tells
     * the proxy apart from the instances it creates.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBIStandardDeviation"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviationClass";

    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation createIBIStandardDeviation(java.lang.String id, java.lang.String label, java.lang.String description);
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation createIBIStandardDeviation();
}
