/*
 * JMI enumeration type with no members, passed as kind to factories.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

public interface TlogoKind extends RefEnum {
}
