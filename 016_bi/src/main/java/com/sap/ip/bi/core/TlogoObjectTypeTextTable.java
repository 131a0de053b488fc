package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Links a TlogoObjectType to its text Table; no getter is declared for the type end.
 */
public interface TlogoObjectTypeTextTable extends RefAssociation {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObjectTypeTextTable"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObjectTypeTextTable"; //$NON-NLS-1$;

  /**
   * Argument order is table then type, as in TlogoObjectTypePrimaryTable.
   */
  public boolean exists(org.omg.cwm.resource.relational.Table relationalTable0, com.sap.ip.bi.core.TlogoObjectType tlogoObjectType1);

  public org.omg.cwm.resource.relational.Table getTextTable(com.sap.ip.bi.core.TlogoObjectType elCls1);
  public boolean add(org.omg.cwm.resource.relational.Table relationalTable0, com.sap.ip.bi.core.TlogoObjectType tlogoObjectType1);
  public boolean remove(org.omg.cwm.resource.relational.Table relationalTable0, com.sap.ip.bi.core.TlogoObjectType tlogoObjectType1);
}
