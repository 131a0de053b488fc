/*
 * Stand-in for the CWM metamodel interface Class (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Class extends Classifier {
}
