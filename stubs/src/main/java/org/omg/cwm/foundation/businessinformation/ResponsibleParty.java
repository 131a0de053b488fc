/*
 * Stand-in for the CWM metamodel interface ResponsibleParty (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.businessinformation;

public interface ResponsibleParty extends org.omg.cwm.objectmodel.core.ModelElement {
}
