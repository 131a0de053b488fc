/*
 * Stand-in for the CWM metamodel interface Measurement (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.management.warehouseoperation;

public interface Measurement extends org.omg.cwm.objectmodel.core.ModelElement {

    float getValue();

    String getUnit();

    String getType();

    String getCreationDate();

    String getEffectiveDate();
}
