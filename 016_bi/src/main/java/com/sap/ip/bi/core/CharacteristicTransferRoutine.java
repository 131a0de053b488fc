package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

/**
 * This association class associates a transfer routine with a characteristic.
 */

public interface CharacteristicTransferRoutine extends RefAssociation {

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "CharacteristicTransferRoutine"};
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicTransferRoutine";

  /**
   * Method checks if a link between given endpoints exists.
   * @param transferRoutine 'routineAbap' object to be used in the scope of the given link.
   * @param characteristic 'baseCharacteristic' object to be used in the scope of the given link.
   * @return true if link exits, false otherwise.
   */
  public boolean exists(RoutineAbap transferRoutine, BaseCharacteristic characteristic);

  /**
   * Gets the end instance of defined instance pair for the specified target end'.
   * If there is no instance returns null.
   * @param  characteristic the destination element of returned RoutineAbap instance
   * @return RoutineAbap element
   */
  public RoutineAbap getTransferRoutine(BaseCharacteristic characteristic);

  /**
   * Gets the end instance of defined instance pair for the specified source end.
   * If there is no instance returns null.
   * @param  transferRoutine - the source element of returned destination object instance
   * @return basecharacteristic.
   */
  public BaseCharacteristic getCharacteristic(RoutineAbap transferRoutine);

  /**
   * Adds the instance pair to the list of existing associations of the end instances.
   * @param  transferRoutine -- the given element to be linked
   * @param  characteristic -- the given element to be linked
   * @return true if the addition was successful, false if it is faild
   */
  public boolean add(RoutineAbap transferRoutine, BaseCharacteristic characteristic);

  /**
   * Removes the given instance pair from list of existing associations of the
   * given end instances.
   * @param transferRoutine -- the source element to be unlinked
   * @param basecharacteristic -- the destination element to be unlinked.
   * @return True if succeeded, false otherwise.
   */
  public boolean remove(RoutineAbap transferRoutine, BaseCharacteristic basecharacteristic);
}
