/*
 * Marker type for the BexDescriptionKind enumeration, implemented by BexDescriptionKindEnum.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface BexDescriptionKind
    extends RefEnum
{
}
