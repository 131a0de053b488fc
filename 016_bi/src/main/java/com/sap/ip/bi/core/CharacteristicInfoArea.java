package com.sap.ip.bi.core;

import com.sap.ip.bi.whm.InfoArea;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * Association between im_Characteristic and im_InfoArea as
 * representation of Navigation Relationship. Each InfoArea is associated
 * with none, one, or more characteristics and each characteristic
 * is associated with none or only one InfoArea.
 */

public interface CharacteristicInfoArea extends RefAssociation {
  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicInfoArea"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicInfoArea";

   /**
    * Allows to check for existence of object and an object of the other side in the association instance.
    *
    * @param  infoArea
    * @param  characteristic
    * @return true if connection exists, otherwise false;
    */
   public boolean exists(InfoArea infoArea, Characteristic characteristic);
   /**
    * Allows to get an object connected to  CharacteristicInfoArea.Characteristic
    *
    * Optional aspect: mandatory
    *
    * @param  characteristic
    * @return the object of the other side of the navigation.
    */
   public InfoArea getInfoAreaOfCharacteristic(Characteristic characteristic);
   /**
    * Allows to get all objects of the other side, that are connected to a given object of one side of the navigation.
    *
    * Optional aspect: mandatory
    *
    * @param  infoArea
    * @return a list of all connected objects;
    * if none exists, an empty list is returned.
    */
   public java.util.Collection getCharaceristicWithInfoArea(InfoArea infoArea);

   /**
    * Allows to create a connection between an object and an object of the given list in the navigation.
    * An existing connection from this characteristic to an object of the same list of an other list will be
    * removed from the meta object in the repository and replaced with a new connection to the
    * infoarea that is currently the last element of the new list.
    *
    * @param  infoArea
    * @param  characteristic
    * @return true if connection already existed, otherwise false;
    */
   public boolean add(InfoArea infoArea, Characteristic characteristic);

   /**
    * Allows to remove a connection between a dedicated object of one side of the navigation
    * and an object of the other side in the association instance.
    *
    * @param  infoArea
    * @param  characteristic
    * @return true if connection was removed, otherwise false;
    */
   public boolean remove(InfoArea infoArea, Characteristic characteristic);
}
