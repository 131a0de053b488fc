/*
 * Stand-in for the CWM metamodel interface StructuralFeature (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface StructuralFeature extends Feature {

    ChangeableKind getChangeability();

    void setChangeability(ChangeableKind changeability);

    Multiplicity getMultiplicity();

    void setMultiplicity(Multiplicity multiplicity);

    OrderingKind getOrdering();

    void setOrdering(OrderingKind ordering);

    ScopeKind getTargetScope();

    void setTargetScope(ScopeKind targetScope);

    Classifier getType();

    void setType(Classifier type);
}
