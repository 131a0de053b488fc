/*
 * JMI enumeration type for cache modes, whose five constants are defined in CacheModeKindEnum.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

public interface CacheModeKind extends RefEnum {
}
