package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

public interface IBIRankClass extends RefClass {
    /**
     * The MOF name is the same as the instance interface's. The Java name points to this class
     * proxy instead.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBIRank"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIRankClass";

    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank createIBIRank(java.lang.String id, java.lang.String label, java.lang.String description);
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank createIBIRank();
}
