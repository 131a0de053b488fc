/*
 * Stand-in for the CWM metamodel interface Table (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface Table extends NamedColumnSet {

    boolean isTemporary();

    void setTemporary(boolean isTemporary);

    String getTemporaryScope();

    void setTemporaryScope(String temporaryScope);

    boolean isSystem();

    void setSystem(boolean isSystem);
}
