package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import javax.jmi.reflect.RefAssociation;

/**
 * Many-to-many between InfoObject (end1) and Dbindex (end2); both navigations return collections.
 */
public interface DbIndexInfoObjects extends RefAssociation {
  /**
   * This MOF name has "DB Index" with a space, while the Dbindex type itself is "DBIndex".
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DB Index_InfoObjects"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DbIndexInfoObjects";

  /**
   * Returns true if {@code aInfoObject} is linked to {@code aDbindex}.
   *
   * @param aInfoObject  a value of end1 object to be tested
   * @param aDbindex  a value of end2 object to be tested
   */
  public boolean exists(com.sap.ip.bi.core.InfoObject aInfoObject, com.sap.ip.bi.olap.Dbindex aDbindex);

  /**
   * Returns a collection of objects linked to {@code aDbindex}.
   *
   * @param aDbindex  a value of end2 object to be tested
   */
  public java.util.Collection getInfoObject(Dbindex aDbindex);

  /**
   * Returns a collection of objects linked to {@code aInfoObject}.
   *
   * @param aInfoObject  a value of end1 object to be tested
   */
  public java.util.Collection getDbindex(InfoObject aInfoObject);

  /**
   * Adds a link between {@code aInfoObject} and {@code aDbindex} and returns {@code true}.
   * Returns {@code false} if the link is already in place.
   *
   * @param aInfoObject  a value of end1 object to be added.
   * @param aDbindex  a value of end2 object to be added.
   */
  public boolean add(InfoObject aInfoObject, Dbindex aDbindex);

  /**
   * Removes the link between {@code aInfoObject} and {@code aDbindex} and returns {@code true}.
   * Returns {@code false} if no such link exists.
   *
   * @param aInfoObject  a value of end1 object to be removed.
   * @param aDbindex  a value of end2 object to be removed.
   */
  public boolean remove(InfoObject aInfoObject, Dbindex aDbindex);
}
