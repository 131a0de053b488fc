/*
 * Stand-in for the CWM metamodel interface View (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface View extends NamedColumnSet {

    boolean isReadOnly();

    boolean isCheckOption();

    org.omg.cwm.foundation.datatypes.QueryExpression getQueryExpression();
}
