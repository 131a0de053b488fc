/*
 * Class proxy that creates layout entries, optionally with the type set; the characteristic is set
 * separately.
 */
package com.sap.ip.bi.bex;

public interface QueryElementLayoutClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "QueryElementLayout" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryElementLayoutClass";

    com.sap.ip.bi.bex.QueryElementLayout createQueryElementLayout();

    com.sap.ip.bi.bex.QueryElementLayout createQueryElementLayout(QueryElementLayoutKind type);
}
