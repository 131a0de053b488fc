/*
 * Marker type for the BexMapGeoTypeKind enumeration, implemented by BexMapGeoTypeKindEnum.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface BexMapGeoTypeKind
    extends RefEnum
{
}
