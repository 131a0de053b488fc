/*
 * Stand-in for the CWM metamodel interface SqldataType (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface SqldataType extends org.omg.cwm.objectmodel.core.Classifier {

    Long getTypeNumber();

    void setTypeNumber(Long typeNumber);
}
