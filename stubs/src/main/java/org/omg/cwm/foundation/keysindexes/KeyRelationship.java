/*
 * Stand-in for the CWM metamodel interface KeyRelationship (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.foundation.keysindexes;

public interface KeyRelationship extends org.omg.cwm.objectmodel.core.ModelElement {
}
