package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * Represents a bidirectional one-to-many navigation relationship between
 * objects of one side of
 * the association
 * and application component
 * and objects of the other side of the association
 * and Characteristics.
 */

public interface CharacteristicApplicationComponent extends RefAssociation {
  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicApplicationComponent"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicApplicationComponent";

   /**
    * Allows to check for existence of object and an object of the other side in the association instance.
    *
    * @param  applicationComponent
    * @param  characteristic
    * @return true if connection exists, otherwise false;
    */
   public boolean exists(com.sap.ip.bi.whm.Application applicationComponent, com.sap.ip.bi.core.Characteristic characteristic);
   /**
    * Allows to get an object connected to CharacteristicApplicationComponent.Characteristic
    *
    * Optional aspect: mandatory
    *
    * @param  characteristic
    * @return the object of the other side of the association.
    */
   public com.sap.ip.bi.whm.Application getApplicationComponent(com.sap.ip.bi.core.Characteristic characteristic);
   /**
    * Allows to get all objects of the other side, that are connected to a given object of one side in the association instance.
    *
    * Optional aspect: mandatory
    *
    * @param  applicationComponent
    * @return a list of all connected objects;
    * if none exists, an empty list is returned.
    */
   public java.util.Collection getCharacteristic(com.sap.ip.bi.whm.Application applicationComponent);

   /**
    * Allows to create a connection between an object and an object of the given list in the association instance.
    * An existing connection from this characteristic to an object of the same list of an other list will be
    * removed from the meta object in the repository and replaced with a new connection to the
    * application component that is currently the last element of the new list.
    *
    * @param  applicationComponent
    *         The application Component object
    * @param  characteristic
    *         A Characteristic object that will be re-connected to the other list
    * @return true if connection already existed, otherwise false;
    */
   public boolean add(com.sap.ip.bi.whm.Application applicationComponent, com.sap.ip.bi.core.Characteristic characteristic);

   /**
    * Allows to remove a connection between a dedicated object of one side of the navigation
    * and an object of the other side in the association instance.
    *
    * @param  applicationComponent
    * @param  characteristic
    * @return true if connection was removed, otherwise false;
    */
   public boolean remove(com.sap.ip.bi.whm.Application applicationComponent, com.sap.ip.bi.core.Characteristic characteristic);
}
