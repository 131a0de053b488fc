/*
 * JMI enumeration type with no members declared in this interface.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface UnitCode extends RefEnum {
}
