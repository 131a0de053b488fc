/*
 * Stand-in for the CWM metamodel interface Subsystem (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Subsystem extends Classifier, Package {
}
