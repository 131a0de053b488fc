/*
 * Stand-in for the CWM metamodel interface BooleanExpression (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface BooleanExpression extends Expression {
}
