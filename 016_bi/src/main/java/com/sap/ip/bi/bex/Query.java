/*
 * Query element that holds a key-figure layout kind, a compuid string and its info provider, and
 * exposes collections of key figures and layout entries.
 */
package com.sap.ip.bi.bex;

public interface Query extends com.sap.ip.bi.bex.Element {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "Query" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Query";

    QueryElementLayoutKind getKeyFigureLayoutKind();

    void setKeyFigureLayoutKind(QueryElementLayoutKind keyFigureLayoutKind);

    java.lang.String getCompuid();

    void setCompuid(java.lang.String compuid);

    com.sap.ip.bi.olap.BaseInfoProvider getInfoProvider();

    void setInfoProvider(com.sap.ip.bi.olap.BaseInfoProvider infoProvider);

    /**
     * Raw collections whose element type is not declared here, so callers cast the items they
     * read.
     */
    java.util.Collection getKeyFigures();

    java.util.Collection getLayout();
}
