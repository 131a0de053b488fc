/*
 * Typed marker for the data transfer process type enumeration, whose values
 * DataTransferProcessTypeEnum supplies.
 */
package com.sap.ip.bi.whm;

public interface DataTransferProcessType extends javax.jmi.reflect.RefEnum
{}
