/*
 * Stand-in for the CWM metamodel interface Cube (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface Cube extends org.omg.cwm.objectmodel.core.Class {

    boolean isVirtual();

    void setVirtual(boolean isVirtual);

    java.util.Collection getCubeDimensionAssociation();
    Schema getSchema();
}
