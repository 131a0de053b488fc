/*
 * Marker for BiSystem type values, exposed as a JMI reflective enumeration.
 */
package com.sap.ip.bi.whm;

public interface BiSystemType extends javax.jmi.reflect.RefEnum {
}
