/*
 * Acts as the JMI class proxy for sign inversions and creates them either from id, label and
 * description or with default values.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

public interface IBISignInversionClass extends RefClass {
    /**
     * The MOF name matches the sign inversion instance type, while the Java name below identifies
     * the proxy itself.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBISignInversion"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversionClass";

    public com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion createIBISignInversion(java.lang.String id, java.lang.String label, java.lang.String description);
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion createIBISignInversion();
}
