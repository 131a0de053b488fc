/*
 * JMI instance interface for a database index: an id, a unique flag and its InfoObjects.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefObject;

public interface Dbindex extends RefObject {
  /* attributes visible in JMI */
  public String getId();
  public void setId(String id);
  /**
   * Boxed Boolean, so null is possible.
   */
  public Boolean isunique();
  public void setUnique(Boolean unique);

  public java.util.Collection getInfoObjects();

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DBIndex"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.Dbindex";
}
