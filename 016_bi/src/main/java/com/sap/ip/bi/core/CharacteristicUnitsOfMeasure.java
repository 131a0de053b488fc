package com.sap.ip.bi.core;

import com.sap.ip.bi.olap.DataStore;

import javax.jmi.reflect.RefAssociation;

/**
 * Represents a one-to-one association between
 * -the characteristic
 * -the DataStore that provides the units of measure for the characteristic.
 */

public interface CharacteristicUnitsOfMeasure extends RefAssociation {

   /**
    * The qualified name of this metamodel element according to MOF (Meta Object Facility).
    */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicUnitsOfMeasure"};
  /**
   * The qualified name of this metamodel element
   * according to java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicUnitsOfMeasure";

  /**
   *
   * @param  unitsOfMeasure
   * @param  characteristic
   * @return true if connection exists, otherwise false;
   */
  public boolean exists(DataStore unitsOfMeasure, Characteristic characteristic);

  /**
   *
   * @param characteristic connected to the units of measure through this association
   * @return the units of measure DataStore
   */
  public DataStore getUnitsOfMeasure(Characteristic characteristic);
  /**
   *
   * @param unitsOfMeasure connected to the characteristic through this association
   * @return the characteristic
   */
  public Characteristic getCharacteristic(DataStore unitsOfMeasure);
  /**
   *
   * @param unitsOfMeasure
   * @param characteristic
   * @return true if the unitsOfMeasure and charactersitic have been associated successfully.
   */
  public boolean add(DataStore unitsOfMeasure, Characteristic characteristic);

  /**
   *
   * @param unitsOfMeasure
   * @param characteristic
   * @return true if the unitsOfMeasure and charactersitic have been remove successfully.
   */
  public boolean remove(DataStore unitsOfMeasure, Characteristic characteristic);
}
