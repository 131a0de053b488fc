/*
 * Core BI object exposing a single Collection attribute, value, through a getter only; its MOF
 * name is spelled DWBHierarchy.
 */
package com.sap.ip.bi.whm;

public interface Dwbhierarchy extends com.sap.ip.bi.core.Object
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DWBHierarchy"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.Dwbhierarchy";

  // attribute accessors
  java.util.Collection getValue();

}
