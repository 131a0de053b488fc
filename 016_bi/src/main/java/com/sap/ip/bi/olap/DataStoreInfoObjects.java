package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import javax.jmi.reflect.RefAssociation;

/**
 * Many-to-many: both navigations return collections. In DataStoreKeyInfoObjects, by contrast, an
 * InfoObject has one DataStore.
 */
public interface DataStoreInfoObjects extends RefAssociation {
  /**
   * The MOF name uses an underscore, unlike DataStoreKeyInfoObjects; lookups by MOF path must
   * match it exactly.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DataStore_InfoObjects"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DataStoreInfoObjects";

  /**
   * Returns true if {@code aInfoObject} is linked to {@code aDataStore}.
   *
   * @param aInfoObject  a value of end1 object to be tested
   * @param aDataStore  a value of end2 object to be tested
   */
  public boolean exists(com.sap.ip.bi.core.InfoObject aInfoObject, com.sap.ip.bi.olap.DataStore aDataStore);

  /**
   * Returns a collection of objects linked to {@code aDataStore}.
   *
   * @param aDataStore  a value of end2 object to be tested
   */
  public java.util.Collection getInfoObjects(DataStore aDataStore);

  /**
   * Returns a collection of objects linked to {@code aInfoObject}.
   *
   * @param aInfoObject  a value of end1 object to be tested
   */
  public java.util.Collection getDataStore(InfoObject aInfoObject);

  /**
   * Adds a link between {@code aInfoObject} and {@code aDataStore} and returns {@code true}.
   * Returns {@code false} if the link is already in place.
   *
   * @param aInfoObject  a value of end1 object to be added.
   * @param aDataStore  a value of end2 object to be added.
   */
  public boolean add(InfoObject aInfoObject, DataStore aDataStore);

  /**
   * Removes the link between {@code aInfoObject} and {@code aDataStore} and returns {@code true}.
   * Returns {@code false} if no such link exists.
   *
   * @param aInfoObject  a value of end1 object to be removed.
   * @param aDataStore  a value of end2 object to be removed.
   */
  public boolean remove(InfoObject aInfoObject, DataStore aDataStore);
}
