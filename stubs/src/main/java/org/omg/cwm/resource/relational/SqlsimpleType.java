/*
 * Stand-in for the CWM metamodel interface SqlsimpleType (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface SqlsimpleType extends org.omg.cwm.objectmodel.core.DataType, SqldataType {

    Long getCharacterMaximumLength();

    Long getNumericPrecision();

    Long getNumericScale();
}
