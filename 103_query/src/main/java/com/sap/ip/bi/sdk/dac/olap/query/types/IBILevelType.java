package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBILevelType; its literals are the
 * constants of IBILevelTypeEnum.
 */
public interface IBILevelType extends RefEnum {
}
