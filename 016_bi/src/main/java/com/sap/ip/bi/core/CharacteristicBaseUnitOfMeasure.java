package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Represents a one-to-one association between
 * -the characteristic
 * -the attribute that identifies the base unit of measure of the characteristic.
 */

public interface CharacteristicBaseUnitOfMeasure extends RefAssociation {

   /**
    * The qualified name of this metamodel element according to MOF (Meta Object Facility).
    */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicBaseUnitOfMeasure"};
  /**
   * The qualified name of this metamodel element
   * according to java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicBaseUnitOfMeasure";

  /**
   *
   * @param  baseUnitOfMeasure
   * @param  characteristic
   * @return true if connection exists, otherwise false;
   */
  public boolean exists(Attribute baseUnitOfMeasure, Characteristic characteristic);

  /**
   *
   * @param characteristic connected to the base unit of measure through this association
   * @return the base unit of measure
   */
  public Attribute getBaseUnitOfMeasure(Characteristic characteristic);
  /**
   *
   * @param baseUnitOfMeasure connected to the characteristic through this association
   * @return the characteristic
   */
  public Characteristic getCharacteristic(Attribute baseUnitOfMeasure);
  /**
   *
   * @param baseUnitOfMeasure
   * @param characteristic
   * @return true if the baseUnitOfMeasure and charactersitic have been associated successfully.
   */
  public boolean add(Attribute baseUnitOfMeasure, Characteristic characteristic);

  /**
   *
   * @param baseUnitOfMeasure
   * @param characteristic
   * @return true if the baseUnitOfMeasure and charactersitic have been remove successfully.
   */
  public boolean remove(Attribute baseUnitOfMeasure, Characteristic characteristic);
}
