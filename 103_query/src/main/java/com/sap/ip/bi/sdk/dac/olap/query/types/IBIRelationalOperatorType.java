package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBIRelationalOperatorType; its literals are the
 * constants of IBIRelationalOperatorTypeEnum.
 */
public interface IBIRelationalOperatorType extends RefEnum {
}
