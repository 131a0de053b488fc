/*
 * Stand-in for the CWM metamodel interface Class (org.omg.cwm), which no registry serves, under
 * its JMI name MofClass (the name the generated BI interfaces use).
 */
package org.omg.cwm.objectmodel.core;

public interface MofClass extends Class {
}
