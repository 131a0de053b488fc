/*
 * Stand-in for the CWM metamodel interface Hierarchy (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface Hierarchy extends org.omg.cwm.objectmodel.core.Class {

    Dimension getDimension();

    void setDimension(Dimension dimension);
}
