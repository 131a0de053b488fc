/*
 * Stand-in for the CWM metamodel interface Multiplicity (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.objectmodel.core;

public interface Multiplicity extends Element {

    String[] QUALIFIED_NAME_MOF = new String[] {"CWM", "ObjectModel", "Core", "Multiplicity"};

    java.util.Collection getRange();
}
