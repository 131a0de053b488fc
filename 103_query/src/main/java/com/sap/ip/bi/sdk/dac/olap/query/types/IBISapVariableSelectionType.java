package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBISapVariableSelectionType; its literals are the
 * constants of IBISapVariableSelectionTypeEnum.
 */
public interface IBISapVariableSelectionType extends RefEnum {
}
