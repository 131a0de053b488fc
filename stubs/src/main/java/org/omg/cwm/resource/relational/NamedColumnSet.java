/*
 * Stand-in for the CWM metamodel interface NamedColumnSet (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface NamedColumnSet extends ColumnSet {

    java.util.Collection getUsingTrigger();

    SqlstructuredType getType();

    void setType(SqlstructuredType type);

    java.util.Collection getOptionScopeColumn();
}
