/*
 * Class proxy for identifiable objects. It declares no create method, only its two qualified
 * names.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

public interface IBIIdentifiableClass extends RefClass {
    public static final String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIIdentifiable"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiableClass";

}
