package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * Associates a set of available hierarchies with a characteristic
 *
 */

public interface CharacteristicHierarchies extends RefAssociation {

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicHierarchies"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicHierarchies";

  /**
   * Allows to check for existence of object and an object of the other side in the association instance.
   *
   * @param  hierarchy
   * @param characteristic
   * @return true if connection existed, otherwise false;
   */
  public boolean exists(Hierarchy hierarchy, BaseCharacteristic characteristic);

  /**
   * Allows to get the objects connected to CharacteristicHierarchies.Characteristic
   *
   * Optional aspect: mandatory
   *
   * @param  characteristic
   * @return the objects of the other side of the association.
   */
  public Collection getHierarchies(BaseCharacteristic characteristic);

  /**
   * Allows to get an object connected to CharacteristicHierarchies.Hierarchy
   *
   * Optional aspect: mandatory
   *
   * @param  hierarchy
   * @return the object of the other side of the association.
   */
  public BaseCharacteristic getCharacteristic(Hierarchy hierarchy);

  /**
   * Allows to create a connection between an object and an object of the given list in the association instance.
   * An existing connection from this characteristic to an object of the same list of an other list will be
   * removed from the meta object in the repository and replaced with a new connection to the
   * hierarchy that is currently the last element of the new list.
   *
   * @param  hierarchy
   * @param characteristic
   * @return true if connection already existed, otherwise false;
   */
  public boolean add(Hierarchy hierarchy, BaseCharacteristic characteristic);

  /**
   * Allows to remove a connection between a dedicated object of one side of the navigation
   * and an object of the other side in the association instance.
   *
   * @param  hierarchy
   * @param characteristic
   * @return true if connection was removed, otherwise false;
   */
  public boolean remove(Hierarchy hierarchy, BaseCharacteristic characteristic);

}
