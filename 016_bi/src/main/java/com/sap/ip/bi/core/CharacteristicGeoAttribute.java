package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * Represents a bidirectional one-to-one relationship between
 * a characteristic
 * an a geo attribute
 */

public interface CharacteristicGeoAttribute extends RefAssociation {
  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicGeoAttribute"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicGeoAttribute";

   /**
    * Allows to check for existence of object and an object of the other side in the association instance.
    *
    * @param  geoAttribute
    * @param  characteristic
    * @return true if connection exists, otherwise false;
    */
   public boolean exists(Attribute geoAttribute, Characteristic characteristic);
   /**
    * Allows to get an object connected to CharacteristicGeoAttribute.Characteristic
    *
    * Optional aspect: mandatory
    *
    * @param  characteristic
    * @return the object of the other side of the association.
    */
   public Attribute getGeoAttribute(Characteristic characteristic);

   /**
    * Allows to get an object connected to CharacteristicGeoAttribute.Attribute
    *
    * Optional aspect: mandatory
    *
    * @param  geoAttribute
    * @return the object of the other side of the association.
    */
   public Characteristic getCharacteristic(Attribute geoAttribute);

   /**
    * Allows to create a connection between an object and an object of the given list in the association instance.
    * An existing connection from this characteristic to an object of the same list of an other list will be
    * removed from the meta object in the repository and replaced with a new connection to the
    * geo attribute that is currently the last element of the new list.
    *
    * @param  geoAttribute
    * @param  characteristic
    * @return true if connection already existed, otherwise false;
    */
   public boolean add(Attribute geoAttribute, Characteristic characteristic);

   /**
    * Allows to remove a connection between a dedicated object of one side of the navigation
    * and an object of the other side in the association instance.
    *
    * @param  geoAttribute
    * @param  characteristic
    * @return true if connection was removed, otherwise false;
    */
   public boolean remove(Attribute geoAttribute, Characteristic characteristic);
}
