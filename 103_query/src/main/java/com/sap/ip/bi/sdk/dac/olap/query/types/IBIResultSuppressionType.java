package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBIResultSuppressionType; its literals are the
 * constants of IBIResultSuppressionTypeEnum.
 */
public interface IBIResultSuppressionType extends RefEnum {
}
