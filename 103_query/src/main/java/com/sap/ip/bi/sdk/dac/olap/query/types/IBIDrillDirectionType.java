package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBIDrillDirectionType; its literals are the
 * constants of IBIDrillDirectionTypeEnum.
 */
public interface IBIDrillDirectionType extends RefEnum {
}
