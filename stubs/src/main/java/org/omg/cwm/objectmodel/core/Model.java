/*
 * Stand-in for the CWM metamodel interface Model (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Model extends Package {
}
