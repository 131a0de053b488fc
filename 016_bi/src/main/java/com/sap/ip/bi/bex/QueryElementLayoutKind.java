/*
 * Enumeration type for layout kinds, used by Query and QueryElementLayout.
 */
package com.sap.ip.bi.bex;

public interface QueryElementLayoutKind extends javax.jmi.reflect.RefEnum {

}
