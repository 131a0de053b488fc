/*
 * Gathers the class proxies of the main query model into one JMI package. Each getter yields the
 * factory for one kind: identifiable, query, axis, axis dimension, set expression, set, tuple set
 * and member set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

public interface MainPackage extends javax.jmi.reflect.RefPackage {
    /**
     * A two-part MOF name naming this package, query then main.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"query", "main"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.MainPackage";

    public IBIIdentifiableClass getIBIIdentifiable();
    public IBIQueryClass getIBIQuery();
    public IBIAxisClass getIBIAxis();
    public IBIAxisDimensionClass getIBIAxisDimension();
    public IBISetExpressionClass getIBISetExpression();
    public IBISetClass getIBISet();
    public IBITupleSetClass getIBITupleSet();
    public IBIMemberSetClass getIBIMemberSet();
}
