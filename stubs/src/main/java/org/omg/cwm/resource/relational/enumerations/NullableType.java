/*
 * Stand-in for the CWM metamodel enumeration type NullableType (org.omg.cwm), which no registry serves.
 */
package org.omg.cwm.resource.relational.enumerations;

import javax.jmi.reflect.RefEnum;

public interface NullableType extends RefEnum {
}
