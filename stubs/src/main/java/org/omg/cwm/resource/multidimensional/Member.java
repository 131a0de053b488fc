/*
 * Stand-in for the CWM metamodel interface Member (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.multidimensional;

public interface Member extends org.omg.cwm.objectmodel.instance.Instance {
}
