/*
 * Stand-in for the CWM metamodel interface Instance (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.instance;

public interface Instance extends org.omg.cwm.objectmodel.core.ModelElement {

    java.util.Collection getValueSlot();

    org.omg.cwm.objectmodel.core.Classifier getClassifier();
}
