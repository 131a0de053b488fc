package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBIRankType; its literals are the
 * constants of IBIRankTypeEnum.
 */
public interface IBIRankType extends RefEnum {
}
