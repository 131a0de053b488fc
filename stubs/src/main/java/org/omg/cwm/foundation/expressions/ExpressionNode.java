/*
 * Stand-in for the CWM metamodel interface ExpressionNode (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.expressions;

public interface ExpressionNode extends org.omg.cwm.objectmodel.core.Element {

    org.omg.cwm.objectmodel.core.Classifier getType();
}
