package com.sap.ip.bi.whm;

import javax.jmi.reflect.RefEnum;

/**
 * Proxy interface for enumeration ExtractionModeType.
 */
public interface ExtractionModeType extends RefEnum
{
}
