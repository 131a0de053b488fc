/*
 * Stand-in for the CWM metamodel interface AssociationEnd (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.relationships;

public interface AssociationEnd extends org.omg.cwm.objectmodel.core.StructuralFeature {

    AggregationKind getAggregation();

    boolean isNavigable();
}
