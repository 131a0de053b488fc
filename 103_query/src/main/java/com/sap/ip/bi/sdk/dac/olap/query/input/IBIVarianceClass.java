/*
 * Acts as the JMI class proxy for variance nodes and builds them from id, label and description or
 * with defaults.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

public interface IBIVarianceClass extends RefClass {
    /**
     * This shares the MOF name of the variance instance type, but the Java name is the proxy's
     * own.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBIVariance"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIVarianceClass";

    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance createIBIVariance(java.lang.String id, java.lang.String label, java.lang.String description);
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance createIBIVariance();
}
