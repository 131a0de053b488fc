/*
 * Stand-in for the CWM metamodel interface Dimension (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface Dimension extends org.omg.cwm.objectmodel.core.Class {

    boolean isTime();

    void setTime(boolean isTime);

    boolean isMeasure();

    void setMeasure(boolean isMeasure);

    java.util.Collection getHierarchy();

    java.util.Collection getMemberSelection();

    Hierarchy getDisplayDefault();

    Schema getSchema();
    java.util.Collection getCubeDimensionAssociation();
}
