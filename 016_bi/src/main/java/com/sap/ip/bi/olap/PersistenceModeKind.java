/*
 * Reflective enum type; PersistenceModeKindEnum defines its four literal constants.
 */
package com.sap.ip.bi.olap;

public interface PersistenceModeKind extends javax.jmi.reflect.RefEnum {

}
