/*
 * Class proxy for set expressions. It declares no create method, only the MOF and Java qualified
 * names.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

public interface IBISetExpressionClass extends RefClass {
    public static final String[] QUALIFIED_NAME_MOF = {"query", "main", "IBISetExpression"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpressionClass";

}
