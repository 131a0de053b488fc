package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface DbindexClass extends RefClass {

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DBIndex"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DbindexClass";

  /**
   * No-argument form; the overload takes id and unique in that order.
   */
  public com.sap.ip.bi.olap.Dbindex createDbindex();
  /**
   * Create an instance of Dbindex with the given attribute values.
   */
  public com.sap.ip.bi.olap.Dbindex createDbindex(java.lang.String id,
	java.lang.Boolean unique);
}
