/*
 * Stand-in for the CWM metamodel interface FeatureNode (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.expressions;

public interface FeatureNode extends ExpressionNode {

    org.omg.cwm.objectmodel.core.Feature getFeature();

    java.util.List getArgument();
}
