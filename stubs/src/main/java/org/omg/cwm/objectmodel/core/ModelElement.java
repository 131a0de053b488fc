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

    /**
     * The tagged values of the element, read reflectively where the implementing metamodel does
     * not generate an accessor of its own.
     */
    default java.util.Collection getTaggedValue() {
        // This body is a Java 8 default method, which the generated CWM JMI interfaces do not
        // carry; here the value comes through the reflective refGetValue call.
        return (java.util.Collection) refGetValue("taggedValue");
    }
}
