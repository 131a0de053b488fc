/*
 * Stand-in for the CWM metamodel interface CubeDimensionAssociation (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface CubeDimensionAssociation extends org.omg.cwm.objectmodel.core.Class {

    Dimension getDimension();

    Cube getCube();
}
