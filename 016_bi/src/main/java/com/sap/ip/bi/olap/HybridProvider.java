/*
 * HybridProvider instance interface; inherits everything from MultiProvider and adds only its name
 * constants.
 */
package com.sap.ip.bi.olap;

public interface HybridProvider extends com.sap.ip.bi.olap.MultiProvider {
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "HybridProvider"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.HybridProvider";
}
