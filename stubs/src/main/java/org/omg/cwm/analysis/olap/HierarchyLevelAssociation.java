/*
 * Stand-in for the CWM metamodel interface HierarchyLevelAssociation (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface HierarchyLevelAssociation extends org.omg.cwm.objectmodel.core.Class {

    Level getCurrentLevel();

    LevelBasedHierarchy getLevelBasedHierarchy();
}
