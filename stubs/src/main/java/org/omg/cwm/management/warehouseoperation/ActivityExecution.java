/*
 * Stand-in for the CWM metamodel interface ActivityExecution (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.management.warehouseoperation;

public interface ActivityExecution extends org.omg.cwm.objectmodel.core.ModelElement {

    String getStartDate();

    String getEndDate();

    boolean isInProgress();

    Boolean isSuccessful();

    org.omg.cwm.objectmodel.core.Expression getStatus();
}
