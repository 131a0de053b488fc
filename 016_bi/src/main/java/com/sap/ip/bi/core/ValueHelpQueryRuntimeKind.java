/*
 * JMI enumeration type; ValueHelpQueryRuntimeKindEnum supplies its three label instances.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface ValueHelpQueryRuntimeKind extends RefEnum {
}
