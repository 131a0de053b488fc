/*
 * Stand-in for the CWM metamodel interface Component (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.softwaredeployment;

public interface Component extends org.omg.cwm.objectmodel.core.Classifier {
}
