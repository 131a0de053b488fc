/*
 * Enumeration type of the fieldUsageType attribute on TransformationRule.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleSourceFieldUsageType extends javax.jmi.reflect.RefEnum {
}
