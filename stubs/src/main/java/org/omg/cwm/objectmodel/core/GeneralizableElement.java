/*
 * Stand-in for the CWM metamodel interface GeneralizableElement (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface GeneralizableElement extends Namespace {

    boolean isAbstract();

    void setAbstract(boolean isAbstract);
}
