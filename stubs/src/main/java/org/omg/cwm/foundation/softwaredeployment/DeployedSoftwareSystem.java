/*
 * Stand-in for the CWM metamodel interface DeployedSoftwareSystem (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.softwaredeployment;

public interface DeployedSoftwareSystem extends org.omg.cwm.objectmodel.core.Package {
}
