/*
 * Stand-in for the CWM metamodel interface Package (org.omg.cwm), which no registry serves,
 * under its JMI name MofPackage (the name the generated BI interfaces use).
 */
package org.omg.cwm.objectmodel.core;

public interface MofPackage extends Package {
}
