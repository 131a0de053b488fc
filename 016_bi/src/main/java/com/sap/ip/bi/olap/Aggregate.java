/*
 * Aggregate instance interface; inherits everything from BaseInfoProvider and adds only its name
 * constants.
 */
package com.sap.ip.bi.olap;

public interface Aggregate extends com.sap.ip.bi.olap.BaseInfoProvider {
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "Aggregate"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.Aggregate";
}
