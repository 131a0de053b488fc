package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.RefEnum;

/**
 * JMI enumeration type for the MOF element query::types::IBISapRangeSignType; its literals are the
 * constants of IBISapRangeSignTypeEnum.
 */
public interface IBISapRangeSignType extends RefEnum {
}
