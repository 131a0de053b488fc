/*
 * Reflective enum type that adds no members of its own beyond RefEnum.
 */
package com.sap.ip.bi.olap;

public interface ReadModeKind extends javax.jmi.reflect.RefEnum {
	
}
