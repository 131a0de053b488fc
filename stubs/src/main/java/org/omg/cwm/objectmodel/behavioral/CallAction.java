/*
 * Stand-in for the CWM metamodel interface CallAction (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.behavioral;

public interface CallAction extends org.omg.cwm.objectmodel.core.ModelElement {
}
