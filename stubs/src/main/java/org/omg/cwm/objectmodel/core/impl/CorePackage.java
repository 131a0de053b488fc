/*
 * Stand-in for the CWM metamodel's implementation package (org.omg.cwm), which no registry
 * serves: the core package type the repository hands out for the core package's class.
 */
package org.omg.cwm.objectmodel.core.impl;

public interface CorePackage extends org.omg.cwm.objectmodel.core.CorePackage {
}
