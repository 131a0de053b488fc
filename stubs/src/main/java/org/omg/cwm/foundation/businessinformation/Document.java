/*
 * Stand-in for the CWM metamodel interface Document (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.businessinformation;

public interface Document extends org.omg.cwm.objectmodel.core.ModelElement {

    String getReference();

    String getType();
}
