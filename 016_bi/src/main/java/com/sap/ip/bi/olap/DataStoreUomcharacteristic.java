package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.Characteristic;

import javax.jmi.reflect.RefAssociation;

/**
 * End1 is Characteristic, not InfoObject. Each Characteristic yields one DataStore, while each
 * DataStore yields a collection.
 */
public interface DataStoreUomcharacteristic extends RefAssociation {
  /**
   * The MOF spelling is UOMCharacteristic with an underscore. The Java name differs, so lookups by
   * MOF path need this exact form.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DataStore_UOMCharacteristic"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DataStoreUomcharacteristic";

  /**
   * Returns true if {@code aCharacteristic} is linked to {@code aDataStore}.
   *
   * @param aCharacteristic  a value of end1 object to be tested
   * @param aDataStore  a value of end2 object to be tested
   */
  public boolean exists(com.sap.ip.bi.core.Characteristic aCharacteristic, com.sap.ip.bi.olap.DataStore aDataStore);

  /**
   * Returns a collection of objects linked to {@code aDataStore}.
   *
   * @param aDataStore  a value of end2 object to be tested
   */
  public java.util.Collection getCharacteristic(DataStore aDataStore);

  /**
   * Returns an object linked to {@code aCharacteristic}.
   *
   * @param aCharacteristic  a value of end1 object to be tested
   */
  public com.sap.ip.bi.olap.DataStore getDataStore(Characteristic aCharacteristic);

  /**
   * Adds a link between {@code aCharacteristic} and {@code aDataStore} and returns {@code true}.
   * Returns {@code false} if the link is already in place.
   *
   * @param aCharacteristic  a value of end1 object to be added.
   * @param aDataStore  a value of end2 object to be added.
   */
  public boolean add(Characteristic aCharacteristic, DataStore aDataStore);

  /**
   * Removes the link between {@code aCharacteristic} and {@code aDataStore} and returns {@code
   * true}. Returns {@code false} if no such link exists.
   *
   * @param aCharacteristic  a value of end1 object to be removed.
   * @param aDataStore  a value of end2 object to be removed.
   */
  public boolean remove(Characteristic aCharacteristic, DataStore aDataStore);
}
