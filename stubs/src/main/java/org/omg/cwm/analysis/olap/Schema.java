/*
 * Stand-in for the CWM metamodel interface Schema (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.analysis.olap;

public interface Schema extends org.omg.cwm.objectmodel.core.Package {

    java.util.Collection getCube();

    java.util.Collection getDimension();
}
