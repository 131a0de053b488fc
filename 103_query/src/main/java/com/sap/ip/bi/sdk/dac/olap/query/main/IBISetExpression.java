/*
 * Base type for set expressions: an identifiable object with one boolean flag, active, which is
 * read and written by the pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

public interface IBISetExpression extends
        com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable {
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBISetExpression"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression";

    boolean isActive();
    void setActive(boolean newValue);
}
