/*
 * Stand-in for the CWM metamodel interface Constraint (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Constraint extends ModelElement {

    BooleanExpression getBody();

    void setBody(BooleanExpression body);

    java.util.List getConstrainedElement();
}
