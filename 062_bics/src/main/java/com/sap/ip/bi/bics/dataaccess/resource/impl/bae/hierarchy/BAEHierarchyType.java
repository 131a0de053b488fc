/*
 * Distinguishes the two hierarchy shapes: parent-child and level based.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

public enum BAEHierarchyType {
  PARENT_CHILD,
  LEVEL;
}
