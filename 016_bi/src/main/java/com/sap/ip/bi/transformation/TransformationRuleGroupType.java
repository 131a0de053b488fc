/*
 * Enumeration type for rule group kinds; TransformationRuleGroupTypeEnum defines its four values.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleGroupType extends javax.jmi.reflect.RefEnum {
}
