package com.sap.ip.bi.whm;

/** 
 * Describes the value help type.
 */
public interface ValueHelpType extends javax.jmi.reflect.RefEnum {
}
