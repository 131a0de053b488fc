/*
 * Typed marker for the field selection-type enumeration, whose values
 * DataSourceFieldSelectionTypeEnum supplies.
 */
package com.sap.ip.bi.whm;

public interface DataSourceFieldSelectionType extends javax.jmi.reflect.RefEnum
{}
