/*
 * JMI enumeration type for cache delay; CacheDelayKindEnum supplies its only constant.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

public interface CacheDelayKind extends RefEnum {
}
