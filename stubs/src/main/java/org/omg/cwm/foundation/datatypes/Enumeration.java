/*
 * Stand-in for the CWM metamodel interface Enumeration (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.datatypes;

public interface Enumeration extends org.omg.cwm.objectmodel.core.DataType {

    boolean isOrdered();
}
