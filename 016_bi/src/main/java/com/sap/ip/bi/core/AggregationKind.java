/*
 * Marker type for the AggregationKind enumeration, implemented by AggregationKindEnum.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface AggregationKind
    extends RefEnum
{
}
