/*
 * Stand-in for the CWM metamodel interface Catalog (org.omg.cwm), which no registry serves:
 * the JMI interface with the members the project calls.
 */
package org.omg.cwm.resource.relational;

public interface Catalog extends org.omg.cwm.objectmodel.core.Package {

    String getDefaultCharacterSetName();

    String getDefaultCollationName();
}
