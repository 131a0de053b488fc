/*
 * Stand-in for the CWM metamodel interface CorePackage (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface CorePackage extends javax.jmi.reflect.RefPackage {

    String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core"};

    TaggedElement getTaggedElement();
}
