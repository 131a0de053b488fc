package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Represents a one-to-one association between
 * -the characteristic
 * -the attribute that identifies the currency of the characteristic.
 */

public interface CharacteristicCurrencyAttribute extends RefAssociation {

   /**
    * The qualified name of this metamodel element according to MOF (Meta Object Facility).
    */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicCurrencyAttribute"};
  /**
   * The qualified name of this metamodel element
   * according to java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicCurrencyAttribute";

  /**
   *
   * @param  currencyAttribute
   * @param  characteristic
   * @return true if connection exists, otherwise false;
   */
  public boolean exists(Attribute currencyAttribute, Characteristic characteristic);

  /**
   *
   * @param characteristic connected to the currency attribute through this association
   * @return the currency attribute
   */
  public Attribute getCurrencyAttribute(Characteristic characteristic);
  /**
   *
   * @param currencyAttribute connected to the characteristic through this association
   * @return the characteristic
   */
  public Characteristic getCharacteristic(Attribute currencyAttribute);
  /**
   *
   * @param currencyAttribute
   * @param characteristic
   * @return true if the currencyAttribute and charactersitic have been associated successfully.
   */
  public boolean add(Attribute currencyAttribute, Characteristic characteristic);

  /**
   *
   * @param currencyAttribute
   * @param characteristic
   * @return true if the currencyAttribute and charactersitic have been remove successfully.
   */
  public boolean remove(Attribute currencyAttribute, Characteristic characteristic);
}
