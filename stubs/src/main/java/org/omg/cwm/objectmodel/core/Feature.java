/*
 * Stand-in for the CWM metamodel interface Feature (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Feature extends ModelElement {

    ScopeKind getOwnerScope();

    void setOwnerScope(ScopeKind ownerScope);

    Classifier getOwner();

    void setOwner(Classifier owner);
}
