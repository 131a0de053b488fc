package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration for the characteristic presentation kind.
 */
public interface PresentationKind extends RefEnum
{

}
