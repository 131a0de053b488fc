/*
 * Stand-in for the CWM metamodel interface ModelElement (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface ModelElement extends Element {

    String getName();

    void setName(String name);

    VisibilityKind getVisibility();

    void setVisibility(VisibilityKind visibility);

    java.util.Collection getClientDependency();

    java.util.Collection getConstraint();

    java.util.Collection getImporter();

    Namespace getNamespace();

    void setNamespace(Namespace namespace);

    java.util.Collection getTaggedValue();

    java.util.Collection getStereotype();
}
