/*
 * Stand-in for the CWM metamodel interface TransformationActivity (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.transformation;

public interface TransformationActivity extends org.omg.cwm.objectmodel.core.Classifier {
}
