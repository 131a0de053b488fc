package com.sap.ip.bi.whm;

import javax.jmi.reflect.RefEnum;

/**
 * Proxy interface for enumeration ExtractionMethodType.
 */
public interface ExtractionMethodType extends RefEnum
{
}
