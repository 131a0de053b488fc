/*
 * Typed marker for the data source type enumeration, whose values DataSourceTypeEnum supplies.
 */
package com.sap.ip.bi.whm;

public interface DataSourceType extends javax.jmi.reflect.RefEnum
{}
