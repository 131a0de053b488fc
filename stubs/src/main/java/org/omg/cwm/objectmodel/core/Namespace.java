/*
 * Stand-in for the CWM metamodel interface Namespace (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Namespace extends ModelElement {

    java.util.Collection getOwnedElement();
}
