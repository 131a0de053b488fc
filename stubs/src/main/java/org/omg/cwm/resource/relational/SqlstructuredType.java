/*
 * Stand-in for the CWM metamodel interface SqlstructuredType (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface SqlstructuredType extends org.omg.cwm.objectmodel.core.Class, SqldataType {
}
