/*
 * Stand-in for the CWM metamodel enumeration type AggregationKind (org.omg.cwm), which no registry serves.
 */
package org.omg.cwm.objectmodel.relationships;

import javax.jmi.reflect.RefEnum;

public interface AggregationKind extends RefEnum {
}
