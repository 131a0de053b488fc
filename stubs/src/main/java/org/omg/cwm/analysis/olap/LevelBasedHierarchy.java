/*
 * Stand-in for the CWM metamodel interface LevelBasedHierarchy (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface LevelBasedHierarchy extends Hierarchy {

    java.util.List getHierarchyLevelAssociation();
}
