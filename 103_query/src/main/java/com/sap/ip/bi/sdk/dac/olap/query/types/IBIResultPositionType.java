package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBIResultPositionType; its literals are the
 * constants of IBIResultPositionTypeEnum.
 */
public interface IBIResultPositionType extends RefEnum {
}
