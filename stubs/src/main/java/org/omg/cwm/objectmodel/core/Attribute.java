/*
 * Stand-in for the CWM metamodel interface Attribute (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Attribute extends StructuralFeature {

    Expression getInitialValue();

    void setInitialValue(Expression initialValue);
}
