/*
 * Marks aggregation level type values as reflective enums, adding no members.
 */
package com.sap.ip.bi.planning;

import javax.jmi.reflect.RefEnum;

public interface AggregationLevelType extends RefEnum {

}
