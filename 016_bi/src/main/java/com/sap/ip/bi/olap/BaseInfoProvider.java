/*
 * Common JMI base for info providers; adds a single virtual flag on top of the core object
 * attributes.
 */
package com.sap.ip.bi.olap;

public interface BaseInfoProvider
	extends com.sap.ip.bi.core.Object {
  /* attributes visible in JMI */
  public boolean isBiVirtual();
  public void setBiVirtual(boolean biVirtual);

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "BaseInfoProvider"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.BaseInfoProvider";
}
