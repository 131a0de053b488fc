package com.sap.ip.bi.sobi.transformation.logging;

import javax.jmi.reflect.RefEnum;

/**
 * Enum type for the severity of a Message
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface SeverityKind extends RefEnum {

}
