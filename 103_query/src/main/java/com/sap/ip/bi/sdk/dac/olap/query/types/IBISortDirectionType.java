package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBISortDirectionType; its literals are the
 * constants of IBISortDirectionTypeEnum.
 */
public interface IBISortDirectionType extends RefEnum {
}
