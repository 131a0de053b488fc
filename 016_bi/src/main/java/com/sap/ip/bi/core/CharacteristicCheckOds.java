package com.sap.ip.bi.core;

import com.sap.ip.bi.olap.DataStore;

import javax.jmi.reflect.RefAssociation;

/**
 * Represents a bidirectional one-to-one relationship between
 * characteristic check object
 * and Characteristics.
 */

public interface CharacteristicCheckOds extends RefAssociation {
  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicCheckOds"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicCheckOds";

   /**
    * Allows to check for existence of object and an object of the other side in the association instance.
    *
    * @param  checkOds
    * @param  characteristic
    * @return true if connection exists, otherwise false;
    */
   public boolean exists(DataStore checkOds, Characteristic characteristic);
   /**
    * Allows to get an object connected to CharacteristicCheckOds.Characteristic
    *
    * Optional aspect: mandatory
    *
    * @param  characteristic
    * @return the object of the other side of the association.
    */
   public DataStore getCheckOdsOfCharacteristic(Characteristic characteristic);

   /**
    * Allows to get an object connected to CharacteristicCheckOds.DataStore
    *
    * Optional aspect: mandatory
    *
    * @param  checkOds
    * @return the object of the other side of the association.
    */
   public Characteristic getCharacteristicWithCheckOds(DataStore checkOds);

   /**
    * Allows to create a connection between an object and an object of the given list in the association instance.
    * An existing connection from this characteristic to an object of the same list of an other list will be
    * removed from the meta object in the repository and replaced with a new connection to the
    * check DataStore that is currently the last element of the new list.
    *
    * @param  checkOds
    * @param  characteristic
    * @return true if connection already existed, otherwise false;
    */
   public boolean add(DataStore checkOds, Characteristic characteristic);

   /**
    * Allows to remove a connection between a dedicated object of one side of the navigation
    * and an object of the other side in the association instance.
    *
    * @param  checkOds
    * @param  characteristic
    * @return true if connection was removed, otherwise false;
    */
   public boolean remove(DataStore checkOds, Characteristic characteristic);
}
