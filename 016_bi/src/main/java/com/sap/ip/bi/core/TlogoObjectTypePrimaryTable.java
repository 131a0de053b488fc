package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Links a TlogoObjectType to its primary relational Table; only the table end has a getter here.
 */
public interface TlogoObjectTypePrimaryTable extends RefAssociation {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObjectTypePrimaryTable"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObjectTypePrimaryTable"; //$NON-NLS-1$;

  /**
   * Table comes first and type second in exists, add and remove.
   */
  public boolean exists(org.omg.cwm.resource.relational.Table relationalTable0, com.sap.ip.bi.core.TlogoObjectType tlogoObjectType1);

  public org.omg.cwm.resource.relational.Table getPrimaryTable(com.sap.ip.bi.core.TlogoObjectType elCls1);
  public boolean add(org.omg.cwm.resource.relational.Table relationalTable0, com.sap.ip.bi.core.TlogoObjectType tlogoObjectType1);
  public boolean remove(org.omg.cwm.resource.relational.Table relationalTable0, com.sap.ip.bi.core.TlogoObjectType tlogoObjectType1);
}
