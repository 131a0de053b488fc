/*
 * Marker type for exceptional aggregation values; adds nothing to RefEnum.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface ExceptionalAggregationKind extends RefEnum{

}
