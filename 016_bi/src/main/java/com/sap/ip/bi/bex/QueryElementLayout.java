/*
 * Layout entry that holds its layout kind and the characteristic it places. It is a plain
 * RefObject, not a core Object, so it carries none of the name or status attributes.
 */
package com.sap.ip.bi.bex;

public interface QueryElementLayout extends javax.jmi.reflect.RefObject {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "QueryElementLayout" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryElementLayout";

    QueryElementLayoutKind getType();

    void setType(QueryElementLayoutKind type);

    com.sap.ip.bi.core.BaseCharacteristic getBaseCharacteristic();

    void setBaseCharacteristic(com.sap.ip.bi.core.BaseCharacteristic baseCharacteristic);
}
