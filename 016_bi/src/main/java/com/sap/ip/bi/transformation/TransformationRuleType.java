/*
 * Marker interface for transformation rule type values, treated as JMI reflective enumerations.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleType extends javax.jmi.reflect.RefEnum {
}
