/*
 * Stand-in for the CWM metamodel interface TransformationTask (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.transformation;

public interface TransformationTask extends org.omg.cwm.objectmodel.core.Classifier {
}
