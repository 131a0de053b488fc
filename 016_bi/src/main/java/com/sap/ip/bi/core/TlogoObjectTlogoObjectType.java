package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Links one TlogoObjectType to one TlogoObject; both getters return a single element, not a
 * collection.
 */
public interface TlogoObjectTlogoObjectType extends RefAssociation {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObjectTlogoObjectType"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObjectTlogoObjectType"; //$NON-NLS-1$;

  /**
   * Every method takes the type first and the object second, matching the 0 and 1 suffixes.
   */
  public boolean exists(com.sap.ip.bi.core.TlogoObjectType tlogoObjectType0, com.sap.ip.bi.core.TlogoObject tlogoObject1);

  public com.sap.ip.bi.core.TlogoObjectType getTlogoObjectType(com.sap.ip.bi.core.TlogoObject elCls1);
  public com.sap.ip.bi.core.TlogoObject getTlogoObject(com.sap.ip.bi.core.TlogoObjectType elCls0);
  public boolean add(com.sap.ip.bi.core.TlogoObjectType tlogoObjectType0, com.sap.ip.bi.core.TlogoObject tlogoObject1);
  public boolean remove(com.sap.ip.bi.core.TlogoObjectType tlogoObjectType0, com.sap.ip.bi.core.TlogoObject tlogoObject1);
}
