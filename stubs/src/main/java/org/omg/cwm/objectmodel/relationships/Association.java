/*
 * Stand-in for the CWM metamodel interface Association (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.relationships;

public interface Association extends org.omg.cwm.objectmodel.core.Classifier {
}
