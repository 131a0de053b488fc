/*
 * Stand-in for the CWM metamodel interface RelationalPackage (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface RelationalPackage extends javax.jmi.reflect.RefPackage {

    org.omg.cwm.objectmodel.core.CorePackage getCore();
}
