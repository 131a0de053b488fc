/*
 * Typed marker for the direct access enumeration, whose values DirectAccessTypeEnum supplies.
 */
package com.sap.ip.bi.whm;

public interface DirectAccessType extends javax.jmi.reflect.RefEnum
{}
