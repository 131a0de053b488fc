/*
 * JMI enumeration type; ValueHelpQueryDefinitionKindEnum supplies its two label instances.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface ValueHelpQueryDefinitionKind extends RefEnum {
}
