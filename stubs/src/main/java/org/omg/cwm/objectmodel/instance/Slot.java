/*
 * Stand-in for the CWM metamodel interface Slot (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.instance;

public interface Slot extends org.omg.cwm.objectmodel.core.ModelElement {

    Instance getObject();

    Instance getValue();

    org.omg.cwm.objectmodel.core.StructuralFeature getFeature();
}
