package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBIJoinType; its literals are the
 * constants of IBIJoinTypeEnum.
 */
public interface IBIJoinType extends RefEnum {
}
